/*
 * Maps a txid to profile positions through IDXSpecProfile records, returning every match as a
 * Vector from getProfile.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.Vector;

/**
 * 
 *
 *	txid to profile pos
 * 
 */
public class INDEXHashPROFILE extends AbstractHashTable {
	
	public INDEXHashPROFILE(String path) throws IOException {
		super(path, IDXSpecProfile.length());
	}
	
	/**
	 * Synchronized, so a map extension check and its insert are never interleaved with another
	 * put.
	 */
	public synchronized boolean putProfile(long txid, long pos) throws Exception {
		checkMapExtension();
		workCount++;
		return put(file_maps.get(0), new IDXSpecProfile(), txid, pos);
	}
	
	@SuppressWarnings("unchecked")
	public Vector<Long> getProfile(long txid) throws Exception {
		return (Vector<Long>)get(file_maps.get(0), new IDXSpecProfile(), txid);
	}
}
