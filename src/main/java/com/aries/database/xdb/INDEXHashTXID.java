/*
 * Unique txid-to-position index backed by IDXSpecTxid records, where getPoint returns the single
 * stored position or -1.
 */
package com.aries.database.xdb;

import java.io.IOException;

/**
 * 
 *
 * txid --> pos
 * 
 */
public class INDEXHashTXID extends AbstractHashTable {
	
	public INDEXHashTXID(String path) throws IOException {
		super(path, IDXSpecTxid.length());
	}
	
	public synchronized boolean putPoint(long txid, long value) throws Exception {
		checkMapExtension();
		workCount++;
		return put(file_maps.get(0), new IDXSpecTxid(), txid, value);
	}
	
	public long getPoint(long txid) throws Exception {
		Object value = get(file_maps.get(0), new IDXSpecTxid(), txid);
		// Any result that is not a single Long, including null, maps to -1, which is the value
		// callers test against with value >= 0.
		if (value instanceof Long) {
			return ((Long)value).longValue();
		}
		return -1;
	}
}
