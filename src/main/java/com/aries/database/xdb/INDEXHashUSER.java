/*
 * Maps an int uid to a Vector of positions through non-unique IDXSpecUser records in the first
 * file map.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.Vector;

/**
 * 
 *
 * uid to pos
 * 
 */
public class INDEXHashUSER extends AbstractHashTable {
	
	public INDEXHashUSER(String path) throws IOException {
		super(path, IDXSpecUser.length());
	}
	
	public synchronized boolean put(int uid, long value) throws Exception {
		checkMapExtension();
		workCount++;
		// The uid is boxed, because IDXSpecUser.setKey casts the key to Integer.
		return put(file_maps.get(0), new IDXSpecUser(), new Integer(uid), value);
	}
	
	@SuppressWarnings("unchecked")
	public Vector<Long> get(int uid) throws Exception {
		return (Vector<Long>)get(file_maps.get(0), new IDXSpecUser(), new Integer(uid));
	}
}
