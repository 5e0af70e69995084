package com.aries.data.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtil {
    /**
     * The class's own declared fields by name, made accessible; inherited fields are not included.
     */
    public static Map<String, Field> getFieldsOrEmpty(Class clazz) {
        Map<String, Field> fields = new HashMap<>();
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            fields.put(field.getName(), field);
        }
        return fields;
    }

    /**
     * Sets the field, a final one too, since getFieldsOrEmpty made it accessible. A null field is
     * ignored.
     */
    public static void setFieldValue(Object owner, Field fieldOrNull, Object value) {
        if (fieldOrNull == null) {
            return;
        }
        try {
            fieldOrNull.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
