/*
 * Maps byte-array guids to a Vector of positions using IDXSpecGuid records in the first file map.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.Vector;

/**
 * 
 *
 * index by guid
 * 
 */
public class INDEXHashGUID extends AbstractHashTable {
	
	public INDEXHashGUID(String path) throws IOException {
		super(path, IDXSpecGuid.length());
	}
	
	/**
	 * Locked so that concurrent puts run checkMapExtension and the insert as one step.
	 */
	public synchronized boolean put(byte[] key, long value) throws Exception {
		checkMapExtension();
		workCount++;
		return put(file_maps.get(0), new IDXSpecGuid(), key, value);
	}
	
	@SuppressWarnings("unchecked")
	public Vector<Long> get(byte[] key) throws Exception {
		return (Vector<Long>)get(file_maps.get(0), new IDXSpecGuid(), key);
	}
}
