package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.common.DataOutFile;

import java.io.IOException;
import java.util.Hashtable;

/**
 * One shared writer per name, reference counted like XViewReadTran; records go to the name plus
 * ".tran".
 */
public class XViewWriteTran implements XViewWrite {
	private static final Hashtable<String, XViewWriteTran> table = new Hashtable<String, XViewWriteTran>();

	public static XViewWriteTran open(String file) throws Exception {
		synchronized (table) {
			XViewWriteTran index = table.get(file);
			if (index != null) {
				index.refrence++;
			}
			else {
				index = new XViewWriteTran(file);
				table.put(file, index);
			}
			return index;
		}
	}


	private final DataOutFile out;
	private final String file;
	private int refrence = 0;

	private XViewWriteTran(String file) throws IOException {
		this.out = new DataOutFile(file + ".tran");
		this.file = file;
	}

	@Override
	public long write(final byte[] ts) throws IOException {
		synchronized (this) {
			// The indexes take a position of 0 for no value, so a one-byte pad keeps records off it.
			if (out.getCurrentOffset() == 0) {
				out.write(new byte[]{1});
			}
			// Taken before the length header, so the returned point addresses the header that
			// XViewReadTran.read expects.
			final long point = out.getCurrentOffset();
			out.write(ByteUtil.setshort(new byte[2], 0, (short) ts.length));
			out.write(ts);
			return point;
		}
	}

	public void close() {
		synchronized (table) {
			// Only the last close removes the entry and closes the file.
			if (0 == this.refrence) {
				table.remove(file);
				this.out.close();
			}
			else {
				this.refrence--;
			}
		}
	}
}
