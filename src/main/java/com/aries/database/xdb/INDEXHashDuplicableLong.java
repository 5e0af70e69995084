/*
 * Maps a long hash to one or more positions through an IDXSpecDuplicableLong table; get returns
 * every stored position as a Vector.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.Vector;

/**
 * 
 *
 * remotely called info hash to pos
 * 
 */
public class INDEXHashDuplicableLong extends AbstractHashTable {
	
	public INDEXHashDuplicableLong(String pathPrefix) throws IOException {
		super(pathPrefix, IDXSpecDuplicableLong.length());
	}
	
	public synchronized boolean put(long key, long value) throws Exception {
		// Puts are serialized on this object, and the work counter is bumped before each insert.
		checkMapExtension();
		workCount++;
		return put(file_maps.get(0), new IDXSpecDuplicableLong(), key, value);
	}
	
	@SuppressWarnings("unchecked")
	public synchronized Vector<Long> get(long key) throws Exception {
		return (Vector<Long>)get(file_maps.get(0), new IDXSpecDuplicableLong(), key);
	}
}
