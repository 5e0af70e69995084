/*
 * Fixed 18-byte record for a unique long-keyed index: bytes 0–7 hold the key, 8–12 a 5-byte
 * position and 13–17 a 5-byte next link, all read and written in one buffer.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

/**
 * 
 *         txid:long (8)
 *         pos:lon5 (5)
 *         next:lon5 (5)
 * 
 */
public class IDXSpecTxid implements IDXSpec {

	/**
	 * Sized by length(), so the last field, which starts at offset 13 and is 5 bytes long, ends
	 * exactly at byte 18.
	 */
	private byte[] buffer = new byte[length()];

	public static int length() {
		return 18;
	}

	@Override
	public byte[] getBuffer() {
		return buffer;
	}

	@Override
	public Object getKey() {
		return new Long(ByteUtil.getlong(buffer, 0));
	}

	@Override
	public long getValue() {
		return ByteUtil.getlong5(buffer, 8);
	}
	
	@Override
	public long getNext() {
		return ByteUtil.getlong5(buffer, 13);
	}
	
	/**
	 * The layout has no value-next slot, so this always reports 0 and setValueNext discards its
	 * argument.
	 */
	@Override
	public long getValueNext() {
		return 0;
	}

	@Override
	public void setKey(Object key) {
		ByteUtil.setlong(buffer, 0, (Long)key);
	}

	@Override
	public void setValue(long l) {
		ByteUtil.setlong5(buffer, 8, l);
	}

	@Override
	public void setNext(long l) {
		ByteUtil.setlong5(buffer, 13, l);
	}

	@Override
	public void setValueNext(long l) {
	}

	@Override
	public boolean isUnique() {
		return true;
	}

	@Override
	public boolean isNull(Object key) {
		// A key of 0, or any key that isn't a Long, counts as null.
		if (key instanceof Long) {
			return ((Long) key).longValue() == 0;
		} else {
			return true;
		}
	}
	
	@Override
	public boolean equals(Object key, Object other) {
		return key.equals(other);
	}
	
	@Override
	public long getHash(Object key) {
		// The key itself is the hash, so 42 hashes to 42.
		return (Long)key;
	}

	@Override
	public IDXSpec create() {
		return new IDXSpecTxid();
	}

	@Override
	public Object check(Object key) {
		return key;
	}
}
