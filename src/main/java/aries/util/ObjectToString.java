/*
 * Builds a one-line text dump of an object's own declared field values, using reflection. Each
 * field whose name starts with a filtered prefix is skipped. Each remaining value is rendered in
 * declaration order, as "null", as an expanded array, or through String.valueOf. The strings are
 * then formatted as a list by ImmutableListToString. Field names do not appear in the output, only
 * values.
 */
package aries.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ObjectToString {
    public static String toString(Object obj) {
        // The default filter drops every field whose name begins with "$".
        return toString(obj, "$");
    }
    public static String toString(Object obj, final String... filteringFieldNamePrefixes) {
        final ArrayList<String> list = new ArrayList<String>();
        // getDeclaredFields covers only the runtime class itself, so inherited fields are not
        // shown, while static fields of that class are included.
        for (final Field field : obj.getClass().getDeclaredFields()) {
            if (!isContainFilteringField(field, filteringFieldNamePrefixes)) {
                try {
                    field.setAccessible(true);
                    final Object value = field.get(obj);
                    final String string;
                    if (value == null) {
                        string = "null";
                    } else if (value.getClass().isArray()) {
                        string = toArrayString(value);
                    } else {
                        string = String.valueOf(value);
                    }
                    list.add(string);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return ImmutableListToString.toStringV2(ImmutableListUsingList.wrap(list));
    }

    /**
     * java.lang.reflect.Array reads primitive arrays as well as object arrays, boxing each
     * element. Nested arrays inside are not expanded further.
     */
    static String toArrayString(final Object array) {
        final int length = Array.getLength(array);
        final ArrayList<Object> list = new ArrayList<Object>();
        for (int i = 0; i < length; i++) {
            list.add(Array.get(array, i));
        }
        return ImmutableListToString.toStringV2(ImmutableListUsingList.wrap(list));
    }

    /**
     * A field is filtered if its name starts with any one of the prefixes. With no prefixes at
     * all, nothing is filtered.
     */
    private static boolean isContainFilteringField(Field field, String... filteringFieldNamePrefixes) {
        for (String filteringNamePrefix : filteringFieldNamePrefixes) {
            if (field.getName().startsWith(filteringNamePrefix)) {
                return true;
            }
        }
        return false;
    }
}
