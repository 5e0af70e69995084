package aries.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Like ObjectToString, but renders each declared instance field as name=value. Static fields and
 * fields whose names begin with "$" are left out.
 */
public class ObjectToStringV2 {
    public static String toString(Object obj) {
        final ArrayList<String> list = new ArrayList<String>();
        for (final Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getName().startsWith("$")) {
                continue;
            }
            try {
                field.setAccessible(true);
                final Object value = field.get(obj);
                list.add(field.getName() + "="
                        + (value != null && value.getClass().isArray() ? ObjectToString.toArrayString(value) : String.valueOf(value)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return ImmutableListToString.toStringV2(ImmutableListUsingList.wrap(list));
    }
}
