/*
 * 47-byte record for a 32-byte key: key at 0, 5-byte value at 32, 5-byte chain link at 37, and a
 * 5-byte extra-value link at 42; keys are hashed with CRC64.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;
import aries.util.CRC64;

/**
 * Global Unique Identifier
 */
public class IDXSpecGuid implements IDXSpec {
    private byte[] buffer = new byte[length()];

    public static int length() {
        return 32 + 5 + 5 + 5;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public Object getKey() {
        return ByteUtil.getbytes(buffer, 0, 32);
    }

    public long getValue() {
        return ByteUtil.getlong5(buffer, 32);
    }

    public long getNext() {
        return ByteUtil.getlong5(buffer, 37);
    }

    public long getValueNext() {
        return ByteUtil.getlong5(buffer, 42);
    }

    public void setKey(Object key) {
        ByteUtil.setbytes(buffer, 0, (byte[]) key);
    }

    public void setValue(long value) {
        ByteUtil.setlong5(buffer, 32, value);
    }

    public void setNext(long value) {
        ByteUtil.setlong5(buffer, 37, value);
    }

    public void setValueNext(long value) {
        ByteUtil.setlong5(buffer, 42, value);
    }

    public boolean isUnique() {
        return false;
    }

    /**
     * ORs every byte together, so only a key whose bytes are all zero reads as empty.
     */
    public boolean isNull(Object _key) {
        if (_key instanceof byte[]) {
            byte[] skey = (byte[]) _key;
            byte b = 0;
            for (int i = 0; i < skey.length; i++) {
                b |= skey[i];
            }
            return b == 0;
        }
        return true;
    }

    /**
     * Compares byte by byte; two nulls are equal, but one null against an array is not.
     */
    public boolean equals(Object key, Object _key) {
        byte[] k1 = (byte[]) key;
        byte[] k2 = (byte[]) _key;
        if (k1 == null || k2 == null) {
            return k1 == k2;
        }
        if (k1.length != k2.length) {
            return false;
        }
        for (int i = 0; i < k1.length; i++) {
            if (k1[i] != k2[i]) {
                return false;
            }
        }
        return true;
    }

    public long getHash(Object key) {
        return CRC64.calc((byte[]) key);
    }

    public IDXSpec create() {
        return new IDXSpecGuid();
    }

    /**
     * Keys are forced to 32 bytes: a 16-byte key gets 16 zero bytes appended, and a 40-byte key
     * keeps only its first 32, so keys differing only past byte 32 are treated as the same.
     */
    public Object check(Object key) {
        byte[] _key = (byte[]) key;
        if (_key.length == 32) {
            return key;
        }
        return ByteUtil.setbytes(new byte[32], 0, _key, Math.min(_key.length, 32));
    }
}
