/*
 * 23-byte record for a long key with several values, laid out like IDXSpecDuplicableLong: key at
 * 0, first value at 8, chain link at 13, extra-value link at 18, each link and value 5 bytes.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

public class IDXSpecProfile implements IDXSpec {
    private byte[] buffer = new byte[length()];

    public static int length() {
        return 8 + 5 + 5 + 5;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public Object getKey() {
        return new Long(ByteUtil.getlong(buffer, 0));
    }

    public long getValue() {
        return ByteUtil.getlong5(buffer, 8);
    }

    public long getNext() {
        return ByteUtil.getlong5(buffer, 13);
    }

    public long getValueNext() {
        return ByteUtil.getlong5(buffer, 18);
    }

    public void setKey(Object key) {
        ByteUtil.setlong(buffer, 0, (Long) key);
    }

    public void setValue(long value) {
        ByteUtil.setlong5(buffer, 8, value);
    }

    public void setNext(long value) {
        ByteUtil.setlong5(buffer, 13, value);
    }

    public void setValueNext(long value) {
        ByteUtil.setlong5(buffer, 18, value);
    }

    public boolean isUnique() {
        return false;
    }

    /**
     * A key of 0, or any non-Long object, counts as an empty slot.
     */
    public boolean isNull(Object _key) {
        if (_key instanceof Long) {
            return (Long) _key == 0;
        }
        return true;
    }

    public boolean equals(Object key, Object _key) {
        return key.equals(_key);
    }

    /**
     * The key value itself is the hash, which FileMapIO.getHashedPos turns into a slot position.
     */
    public long getHash(Object key) {
        return ((Long) key).longValue();
    }

    public IDXSpec create() {
        return new IDXSpecProfile();
    }

    public Object check(Object key) {
        return key;
    }
}
