/*
 * Contract for appending a byte record and getting back the position where it was stored.
 */
package com.aries.database.xdb;

import java.io.IOException;

public interface XViewWrite {
	public long write(byte[] ts) throws IOException;
}
