/*
 * Builds TYPE values from plain Java values.
 */
package aries.lang.util;

import aries.lang.NULL;
import aries.lang.STRING;
import aries.lang.TABLE;
import aries.lang.TYPE;

public class TypeConverter {
    /**
     * A null string gives NULL.
     */
    public static TYPE toSTRING(String value) {
        // A non-null string, including "", gives STRING.
        return value == null ? new NULL() : new STRING(value);
    }

    public static TABLE toTABLE(String[] columnNames) {
        return new TABLE(columnNames);
    }
}
