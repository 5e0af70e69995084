/*
 * Record layout and key rules that AbstractHashTable works through: a byte buffer with key, value,
 * chain link and extra-value link, plus key hashing, emptiness test, comparison and normalization.
 */
package com.aries.database.xdb;

public interface IDXSpec {
    byte[] getBuffer();

    Object getKey();

    long getValue();

    long getValueNext();

    long getNext();

    void setKey(Object key);

    void setValue(long value);

    void setValueNext(long value);

    void setNext(long value);

    /**
     * 是否单值
     *
     * @return true 单值 false 非单值(一个key对应多个值)
     */
    boolean isUnique();

    boolean isNull(Object key);

    boolean equals(Object key, Object _key);

    long getHash(Object key);

    IDXSpec create();

    Object check(Object key);
}
