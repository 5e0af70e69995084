/*
 * Fixed 19-byte record for a non-unique int-keyed index: an int key at 0, then three 5-byte fields
 * at 4, 9 and 14 for the position, the next link and the value-next link, which chains further
 * positions for the same key.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

/**
 * 
 *         uid:integer (4)
 *         pos:lon5 (5)
 *         next:lon5 (5)
 *         pos_next:lon5 (5)
 * 
 */
public class IDXSpecUser implements IDXSpec {

	/**
	 * The offsets are 0, 4, 9 and 14, and the 5-byte field at 14 ends at byte 19, matching
	 * length().
	 */
	private byte[] buffer = new byte[length()];

	public static int length() {
		return 19;
	}

	@Override
	public byte[] getBuffer() {
		return buffer;
	}

	@Override
	public Object getKey() {
		return new Integer(ByteUtil.getint(buffer, 0));
	}

	@Override
	public long getValue() {
		return ByteUtil.getlong5(buffer, 4);
	}
	
	@Override
	public long getNext() {
		return ByteUtil.getlong5(buffer, 9);
	}
	
	@Override
	public long getValueNext() {
		return ByteUtil.getlong5(buffer, 14);
	}

	@Override
	public void setKey(Object key) {
		// Casting a non-Integer throws ClassCastException, and a null key throws
		// NullPointerException when it is unboxed.
		ByteUtil.setint(buffer, 0, (Integer)key);
	}

	@Override
	public void setValue(long l) {
		ByteUtil.setlong5(buffer, 4, l);
	}

	@Override
	public void setNext(long l) {
		ByteUtil.setlong5(buffer, 9, l);
	}

	@Override
	public void setValueNext(long l) {
		ByteUtil.setlong5(buffer, 14, l);
	}

	@Override
	public boolean isUnique() {
		// Returning false allows several positions under one uid, which is why the value-next
		// field exists.
		return false;
	}

	@Override
	public boolean isNull(Object key) {
		if (key instanceof Integer) {
			return ((Integer) key).intValue() == 0;
		} else {
			return true;
		}
	}
	
	@Override
	public boolean equals(Object k1, Object k2) {
		// Two nulls compare equal, and a null never equals a non-null key.
		if (k1 == null || k2 == null) {
			return k1 == k2;
		} else {
			return k1.equals(k2);
		}
	}

	@Override
	public long getHash(Object key) {
		// The int widens to a long, so uid -3 hashes to -3.
		return (Integer)key;
	}

	@Override
	public IDXSpec create() {
		return new IDXSpecUser();
	}

	@Override
	public Object check(Object key) {
		return key;
	}
}
