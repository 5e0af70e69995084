/*
 * Indexes a caller's long txid by storing it as a byte-array key in a guid-shaped hash table that
 * maps it to positions.
 */
package com.aries.database.xdb;

import aries.lang.LONG;

import java.io.IOException;
import java.util.Vector;

/**
 * 
 *
 * caller's txid (as guid bytes) to pos
 * 
 */
public class INDEXHashAjaxCaller extends AbstractHashTable {
	
	public INDEXHashAjaxCaller(String path) throws IOException {
		super(path, IDXSpecGuid.length());
	}
	
	public synchronized boolean put(long key, long value) throws Exception {
		checkMapExtension();
		workCount++;
		// The key is converted with toBytes so that it matches the byte-array key format of
		// IDXSpecGuid.
		return put(file_maps.get(0), new IDXSpecGuid(), toBytes(key), value);
	}
	
	private byte[] toBytes(long key) {
		return LONG.toBytes(key);
	}
	
	@SuppressWarnings("unchecked")
	public Vector<Long> get(long key) throws Exception {
		return (Vector<Long>)get(file_maps.get(0), new IDXSpecGuid(), toBytes(key));
	}
}
