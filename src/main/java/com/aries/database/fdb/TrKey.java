/*
 * Wraps a null, int, long or String key with a type tag, orders keys with nulls first, and
 * converts keys to and from a tag-prefixed byte form. checkLength tells whether a key's encoding
 * fits a fixed key size, using the LEN_ helpers.
 */
package com.aries.database.fdb;

import aries.util.ByteUtil;

import java.nio.charset.StandardCharsets;

public class TrKey {
    private static final byte TYPE_NULL = 0;
    private static final byte TYPE_INT = 1;
    private static final byte TYPE_LONG = 2;
    private static final byte TYPE_STRING = 3;
    public static TrKey NULL = new TrKey();

    private final Object realKey;
    private final byte type;

    public TrKey() {
        this.type = TYPE_NULL;
        this.realKey = null;
    }

    public TrKey(int key) {
        this.type = TYPE_INT;
        this.realKey = new Integer(key);
    }

    public TrKey(long key) {
        this.type = TYPE_LONG;
        this.realKey = new Long(key);
    }

    /**
     * A null string becomes a null-typed key, so it equals TrKey.NULL.
     */
    public TrKey(String key) {
        if (key == null) {
            this.type = TYPE_NULL;
            this.realKey = null;
        } else {
            this.type = TYPE_STRING;
            this.realKey = key;
        }
    }

    /**
     * Null keys always fit. Other keys are measured with the LEN_ helpers: an int key needs 5
     * bytes, so it fits len 5 but not len 4.
     */
    public static boolean checkLength(TrKey key, int len) {
        if (key.realKey == null) {
            return true;
        } else {
            switch (key.type) {
            case TYPE_INT:
                return LEN_INT() <= len;
            case TYPE_LONG:
                return LEN_LONG() <= len;
            case TYPE_STRING:
                return LEN_STRING(((String) key.realKey).getBytes(StandardCharsets.UTF_8).length) <= len;
            default:
                    return false;
            }
        }
    }

    public int hashCode() {
        if (realKey == null) {
            return 0;
        } else {
            return realKey.hashCode();
        }
    }

    /**
     * One tag byte plus a 4-byte int.
     */
    public static final int LEN_INT() {
        return 4 + 1;
    }

    public static final int LEN_LONG() {
        return 8 + 1;
    }

    /**
     * Counts the string's UTF-8 bytes plus 3, so a 3-byte string gives 6.
     */
    public static final int LEN_STRING(int len) {
        return len + 3;
    }

    /**
     * The same reference, including two nulls, compares equal. A null key sorts before every
     * non-null key. Otherwise the wrapped values' natural order decides, so both values must be of
     * mutually comparable types.
     */
    public int compareTo(TrKey o) {
        if (this.realKey == o.realKey) {
            return 0;
        } else if (this.realKey == null) {
            return -1;
        } else if (o.realKey == null) {
            return 1;
        } else {
            return ((Comparable) this.realKey).compareTo(o.realKey);
        }
    }

    /**
     * Equality goes through compareTo, which agrees with hashCode because both use only realKey.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TrKey) {
            return compareTo((TrKey) o) == 0;
        } else {
            return false;
        }
    }

    /**
     * Reads the tag byte at offset and the value right after it; an unrecognized tag yields a null
     * key instead of failing.
     */
    public static TrKey toObject(byte[] buf, int offset) throws Exception {
        byte t = ByteUtil.getbyte(buf, offset);
        switch (t) {
        case TYPE_NULL:
            return new TrKey();
        case TYPE_INT:
            return new TrKey(ByteUtil.getint(buf, offset + 1));
        case TYPE_LONG:
            return new TrKey(ByteUtil.getlong(buf, offset + 1));
        case TYPE_STRING:
            return new TrKey(ByteUtil.getstring(buf, offset + 1));
        default:
            return new TrKey();
        }
    }

    /**
     * Builds the layout toObject reads back: the tag byte at index 0 and the value from index 1.
     * For example, a long key 42 gives 9 bytes with b[0] = 2. Any type other than null, int or
     * long takes the string branch.
     */
    public byte[] toBytes() {
        byte[] b = null;
        switch (type) {
        case TYPE_NULL:
            return new byte[] { TYPE_NULL };
        case TYPE_INT:
            b = new byte[LEN_INT()];
            b[0] = TYPE_INT;
            ByteUtil.setint(b, 1, ((Integer) realKey).intValue());
            return b;
        case TYPE_LONG:
            b = new byte[LEN_LONG()];
            b[0] = TYPE_LONG;
            ByteUtil.setlong(b, 1, ((Long) realKey).longValue());
            return b;
        default: {
                byte[] bb = ByteUtil.setstring((String) realKey);
                b = new byte[bb.length + 1];
                b[0] = TYPE_STRING;
                ByteUtil.setbytes(b, 1, bb);
                return b;
            }
        }
    }

    /**
     * Concatenation prints a null key as the text null.
     */
    public String toString() {
        return "" + realKey;
    }

    public boolean isNull() {
        return realKey == null;
    }

    public Object getRealKey() {
        return realKey;
    }

}
