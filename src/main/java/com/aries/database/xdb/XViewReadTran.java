/*
 * Reads length-prefixed records from a "<name>.tran" file at byte positions that callers pass in,
 * sharing one open reader per name. open and close keep a static table and a per-reader count
 * under the table's lock, so n calls to open need n calls to close before the file is shut.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public class XViewReadTran implements XViewRead {
	private static final Hashtable<String, XViewReadTran> table = new Hashtable<String, XViewReadTran>();
	/**
	 * Byte width of the short length header before each record body.
	 */
	private static final int RECORD_LEN = 2;

	public static boolean canOpen(String perf) {
		// The table lock makes this check agree with concurrent open and close calls.
		synchronized (table) {
			if (table.containsKey(perf)) {
				return true;
			}
			return new File(constructFullFilePath(perf)).exists();
		}
	}
	public static XViewReadTran open(String perf) throws IOException {
		synchronized (table) {
			XViewReadTran reader = table.get(perf);
			if (reader != null) {
				reader.refrence++;
			}
			else {
				reader = new XViewReadTran(perf);
				table.put(perf, reader);
			}
			return reader;
		}
	}


	private final String file;
	private RandomAccessFile pointFile;
	private int refrence = 0;

	private XViewReadTran(String file) throws IOException {
		this.pointFile = ManagedFileOpen.openRAF(new File(constructFullFilePath(file)), "r");
		this.file = file;
	}
	private static String constructFullFilePath(String file) {
		return file + ".tran";
	}

	@Override
	public byte[] read(final long point) throws IOException {
		synchronized (this) {
			// Seeking and both reads share one lock because every holder of this reader uses the
			// same file pointer.
			this.pointFile.seek(point);

			byte[] buffer = new byte[RECORD_LEN];
			this.pointFile.read(buffer);
			// For a record at point 100 with header 5, bytes 102 to 106 are returned and 7 is
			// added to the read counter.
			short len = ByteUtil.getshort(buffer, 0);

			buffer = new byte[len];
			this.pointFile.read(buffer);
			DBMon.readBytes += len + RECORD_LEN;

			return buffer;
		}
	}

	public void close() {
		synchronized (table) {
			// The first opener leaves the count at 0, so three opens give 2; closes then go from 2
			// to 1 and 1 to 0, and only the third close drops the entry and shuts the file.
			if (0 == this.refrence) {
				table.remove(file);
				try {
					this.pointFile.close();
					this.pointFile = null;
				}
				catch (Throwable e) {
					e.printStackTrace();
				}
			}
			else {
				this.refrence--;
			}
		}
	}
}
