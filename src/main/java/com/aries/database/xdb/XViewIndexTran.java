/*
 * Holds, per base file path, a set of lazily created indexes that map txid, guid, caller txid,
 * remote-call hash and uid to data positions, plus a time-ordered position log. Instances are
 * shared through a static registry with reference counting. Each setter opens its index on first
 * use and writes to it. Each getter first checks that the index's file exists, returns null or -1
 * if it doesn't, and only then opens the index and reads.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XViewIndexTran {
	
	// file ext
	private static final String _X_TIME = "_x_time";
	private static final String _X_USER = "_x_user";
	private static final String _X_GUID = "_x_guid";
	private static final String _X_AJAX_CALLER = "_x_ajaxcaller";
	private static final String _X_TXID = "_x_txid";
	private static final String _X_REMOTELY_CALLED_INFO_HASH = "_x_called";
	
	/**
	 * Shared registry keyed by base path, used by open and close.
	 */
	private static final Hashtable<String, XViewIndexTran> table = new Hashtable<String, XViewIndexTran>();

	/**
	 * Extra opens beyond the first. N calls to open need N calls to close before the indexes are
	 * released.
	 */
	private int refrence = 0;
	
	private final String file;
	private INDEXHashTXID txidTable;
	private INDEXHashGUID guidTable;
	private INDEXHashAjaxCaller ajaxCallerTable;
	private INDEXHashDuplicableLong remotelyCalledInfoHashTable;
	private INDEXHashUSER userTable;
	private INDEXTime timeTable;
	
	private XViewIndexTran(String file) throws IOException {
		this.file = file;
	}
	
	public static XViewIndexTran open(String file) throws Exception {
		synchronized (table) {
			XViewIndexTran index = table.get(file);
			if (index != null) {
				index.refrence++;
			} else {
				index = new XViewIndexTran(file);
				table.put(file, index);
			}
			return index;
		}
	}
	
	public void close() {
		synchronized (table) {
			// The registry lock is taken before this object's lock; the ensure methods take only
			// this object's lock.
			synchronized (this) {
				if (refrence == 0) {
					// Removing the entry first means a later open builds a fresh instance instead
					// of reusing the closed one.
					table.remove(file);
					
					if (txidTable != null) {
						txidTable.close();
						txidTable = null;
					}
					if (guidTable != null) {
						guidTable.close();
						guidTable = null;
					}
					
					if (userTable != null) {
						userTable.close();
						userTable = null;
					}
					
					if (timeTable != null) {
						timeTable.close();
						timeTable = null;
					}
					
					if (ajaxCallerTable != null) {
						ajaxCallerTable.close();
						ajaxCallerTable = null;
					}
					
					if (remotelyCalledInfoHashTable != null) {
						remotelyCalledInfoHashTable.close();
						remotelyCalledInfoHashTable = null;
					}
				} else {
					refrence--;
				}
			}
		}
	}
	
	public void setPosByTxid(long txid, long pos) throws Exception {
		ensureTxidTableExist();
		txidTable.putPoint(txid, pos);
	}
	
	public void setPosByGuid(byte[] guid, long pos) throws Exception {
		// A null guid is silently skipped, so that record gets no guid entry.
		if (guid != null) {
			ensureGuidTableExist();
			guidTable.put(guid, pos);
		}
	}

	public void setPosByAjaxCaller(long callersTxid, long pos) throws Exception {
		ensureAjaxCallerTableExist();
		ajaxCallerTable.put(callersTxid, pos);
	}
	
	public void setPosByRemotelyCalledInfoHash(long remotelyCalledInfoHash, long pos) throws Exception {
		ensureRemotelyCalledInfoHashTableExist();
		remotelyCalledInfoHashTable.put(remotelyCalledInfoHash, pos);
	}
	
	/**
	 * 同一个hash可能对应多个位置，由view端自行判断
	 */
	public List<Long> getPosByRemotelyCalledInfoHash(long remotelyCalledInfoHash) throws Exception {
		// Returns null, not an empty list, when the index file is absent, so callers must tell "no
		// index" apart from "no match".
		if (!AbstractHashTable.isExist(getRemoteCallPathPrefix())) {
			return null;
		}
		ensureRemotelyCalledInfoHashTableExist();
		return remotelyCalledInfoHashTable.get(remotelyCalledInfoHash);
	}
	
	public void setPosByUser(int user, long pos) throws Exception {
		// A uid of 0 is skipped, matching IDXSpecUser.isNull, which treats 0 as null.
		if (user != 0) {
			ensureUserTableExist();
			userTable.put(user, pos);
		}
	}
	
	public void setPosByTime(long time, long pos) throws Exception {
		ensureTimeTableExist();
		// The time index is only written here; reads by time go through INDEXTime.readByTime
		// elsewhere.
		timeTable.write(time, pos);
	}
	
	public long getPosByTxid(long txid) throws Exception {
		// A missing file gives -1, the same value getPoint uses for an unknown txid.
		if (!AbstractHashTable.isExist(getTxIdPathPrefix())) {
			return -1;
		}
		ensureTxidTableExist();
		return txidTable.getPoint(txid);
	}
	
	public Map<Long, Long> getPosByTxid(Set<Long> txid) throws Exception {
		if (!AbstractHashTable.isExist(getTxIdPathPrefix())) {
			return null;
		}
		ensureTxidTableExist();
		// Only txids that were found are kept: for the set {5, 7} with 5→100 and 7 unknown, the
		// result is {5=100}.
		Map<Long, Long> map = new HashMap<Long, Long>();
		for (Iterator<Long> itr = txid.iterator(); itr.hasNext();) {
			Long key = itr.next();
			long value = txidTable.getPoint(key);
			// getPoint returns -1 for a miss, so a negative value marks a txid that wasn't found.
			if (value >= 0) {
				map.put(key, value);
			}
		}
		return map;
	}
	
	public List<Long> getPosByGuid(byte[] guid) throws Exception {
		if (!AbstractHashTable.isExist(getGuidPathPrefix())) {
			return null;
		}
		ensureGuidTableExist();
		return guidTable.get(guid);
	}
	
	public List<Long> getPosByAjaxCaller(long callersTxid) throws Exception {
		if (!AbstractHashTable.isExist(getAjaxPathPrefix())) {
			return null;
		}
		ensureAjaxCallerTableExist();
		return ajaxCallerTable.get(callersTxid);
	}
	
	/**
	 * Each ensure method is synchronized on this object so that concurrent first users create only
	 * one table, and close, holding the same lock, cannot null it out partway through.
	 */
	private synchronized void ensureGuidTableExist() throws IOException {
		if (guidTable == null) {
			guidTable = new INDEXHashGUID(getGuidPathPrefix());
		}
	}
	
	private String getGuidPathPrefix() {
		return file+_X_GUID;
	}
	
	private synchronized void ensureTxidTableExist() throws IOException {
		if (txidTable == null) {
			txidTable = new INDEXHashTXID(getTxIdPathPrefix());
		}
	}

	private String getTxIdPathPrefix() {
		return file+_X_TXID;
	}
	
	private synchronized void ensureRemotelyCalledInfoHashTableExist() throws IOException {
		if (remotelyCalledInfoHashTable == null) {
			remotelyCalledInfoHashTable = new INDEXHashDuplicableLong(getRemoteCallPathPrefix());
		}
	}

	private String getRemoteCallPathPrefix() {
		return file + _X_REMOTELY_CALLED_INFO_HASH;
	}
	
	private synchronized void ensureTimeTableExist() throws IOException {
		if (timeTable == null) {
			// INDEXTime adds ".tmx", so the file becomes base + "_x_time.tmx".
			timeTable = new INDEXTime(file+_X_TIME);
		}
	}
	
	private synchronized void ensureUserTableExist() throws IOException {
		if (userTable == null) {
			userTable = new INDEXHashUSER(file+_X_USER);
		}
	}
	
	private synchronized void ensureAjaxCallerTableExist() throws IOException {
		if (ajaxCallerTable == null) {
			ajaxCallerTable = new INDEXHashAjaxCaller(getAjaxPathPrefix());
		}
	}

	private String getAjaxPathPrefix() {
		return file+_X_AJAX_CALLER;
	}
	
	public float getHitRatio() {
		// Reports 0 until a txid read or write has created the txid table.
		if (txidTable == null) {
			return 0.0F;
		}
		return txidTable.getHitRatio(true);
	}
}
