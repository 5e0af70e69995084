/*
 * Appends records to "<name>.tran" through one shared writer per name, kept in a static table with
 * the same reference counting as the reader. A later open of a closed name builds a fresh writer.
 */
package com.aries.database.xdb;

import java.io.IOException;
import java.util.Hashtable;

public class XViewWriteTran implements XViewWrite {
	private static final Hashtable<String, XViewWriteTran> table = new Hashtable<String, XViewWriteTran>();

	public static XViewWriteTran open(String file) throws Exception {
		synchronized (table) {
			XViewWriteTran index = table.get(file);
			if (index != null) {
				// The first opener leaves the count at 0, so each extra open needs one extra
				// close.
				index.refrence++;
			}
			else {
				index = new XViewWriteTran(file);
				table.put(file, index);
			}
			return index;
		}
	}


	private final ByteArrayWriter out;
	private final String file;
	private int refrence = 0;

	private XViewWriteTran(String file) throws IOException {
		this.out = new ByteArrayWriter(file + ".tran");
		this.file = file;
	}

	@Override
	public long write(final byte[] ts) throws IOException {
		// The returned point addresses the length header that XViewReadTran.read expects, and is
		// never 0, which the indexes take for no value.
		return out.writeAndGetPosition(ts);
	}

	public void close() {
		synchronized (table) {
			// Only the last holder removes the table entry and closes the underlying writer.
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
