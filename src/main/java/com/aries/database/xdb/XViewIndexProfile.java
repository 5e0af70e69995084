/*
 * Shares one txid-to-profile-position index per base file path across callers, creates the
 * INDEXHashPROFILE table only on first use, and closes it when the last holder calls close.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

public class XViewIndexProfile {

	// file ext
	private static final String _X_PROF = "_x_prof";
	
	/**
	 * Registry of open instances keyed by base path, guarded by its own lock in open and close.
	 */
	private static final Hashtable<String, XViewIndexProfile> table = new Hashtable<String, XViewIndexProfile>();

	/**
	 * Counts opens beyond the first: two opens leave it at 1, the first close lowers it to 0, and
	 * the second close removes the instance and closes the table.
	 */
	private int refrence = 0;
	
	private final String file;
	private INDEXHashPROFILE longKeyTable;
	
	public static XViewIndexProfile open(String file) throws Exception {
		synchronized (table) {
			XViewIndexProfile index = table.get(file);
			if (index != null) {
				index.refrence++;
			} else {
				index = new XViewIndexProfile(file);
				table.put(file, index);
			}
			return index;
		}
	}
	
	private XViewIndexProfile(String file) throws IOException {
		this.file = file;
	}
	
	public void close() {
		synchronized (table) {
			if (refrence == 0) {
				table.remove(file);
				// Taken under this object's lock, the same lock ensureLongKeyTableExist holds
				// while creating the table.
				synchronized (this) {
					if (longKeyTable != null) {
						longKeyTable.close();
						longKeyTable = null;
					}
				}
			} else {
				refrence--;
			}
		}
	}
	
	public void setPosByTxid(long txid, long pos) throws Exception {
		ensureLongKeyTableExist();
		longKeyTable.putProfile(txid, pos);
	}
	
	public List<Long> getPosByTxid(long txid) throws Exception {
		// Reads on a path where isExist is false return null without constructing the table.
		if (!AbstractHashTable.isExist(getFilePath())) {
			return null;
		}
		ensureLongKeyTableExist();
		return longKeyTable.getProfile(txid);
	}
	
	/**
	 * Synchronized so that two first callers cannot each construct a table.
	 */
	private synchronized void ensureLongKeyTableExist() throws IOException {
		if (longKeyTable == null) {
			longKeyTable = new INDEXHashPROFILE(getFilePath());
		}
	}
	
	private String getFilePath() {
		return file + _X_PROF;
	}
}
