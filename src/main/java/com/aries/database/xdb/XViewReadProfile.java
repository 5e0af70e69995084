/*
 * Reads length-prefixed profile records from base + ".profile", with one shared read-only reader
 * per base path. Callers open and close it through a reference-counted registry, and read seeks to
 * a position and returns the record stored there.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public class XViewReadProfile implements XViewRead {

	private static final Hashtable<String, XViewReadProfile> table = new Hashtable<String, XViewReadProfile>();

	/**
	 * Size of the int length prefix that comes before each record.
	 */
	private static final int PROFILE_LEN = 4; // int

	private final String file;
	private RandomAccessFile profileFile;
	private int refrence = 0;

	private XViewReadProfile(String file) throws IOException {
		// The file is opened before the instance is registered, so a failed open leaves nothing in
		// the registry.
		profileFile = ManagedFileOpen.openRAF(new File(file+".profile"), "r");
		this.file = file;
	}

	public static XViewReadProfile open(String file) throws Exception {
		synchronized (table) {
			XViewReadProfile reader = table.get(file);
			if (reader != null) {
				reader.refrence++;
				return reader;
			}
			reader = new XViewReadProfile(file);
			table.put(file, reader);
			return reader;
		}
	}

	@Override
	public byte[] read(long pos) throws IOException {
		// Locked because seek and the reads that follow share the file pointer; without the lock,
		// interleaved callers would read from each other's positions.
		synchronized (this) {
			// length-prefixed record: int length followed by the profile bytes
			profileFile.seek(pos);
			byte[] buffer = new byte[PROFILE_LEN];
			profileFile.read(buffer);
			int len = ByteUtil.getint(buffer, 0);
			buffer = new byte[len];
			profileFile.read(buffer);
			// Counts the 4-byte prefix too, so a 10-byte record adds 14.
			DBMon.readBytes += len +PROFILE_LEN;
			return buffer;
		}
	}

	public void close() {
		synchronized (table) {
			if (refrence == 0) {
				table.remove(file);
				// Failures on close are printed and swallowed, so close never throws.
				try {
					profileFile.close();
					profileFile = null;
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} else {
				refrence--;
			}
		}
	}
}
