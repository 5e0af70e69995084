/*
 * Contract for fetching the stored bytes at a given position.
 */
package com.aries.database.xdb;

import java.io.IOException;

/**
 * 
 *         根据pos读取数据
 * 
 */
public interface XViewRead {

	byte[] read(long pos) throws IOException;
}
