package com.aries.database.fdb;

import java.io.IOException;

/**
 * A store whose records are read back by their position.
 */
public interface TimeDB {
    byte[] getBlock(long pos) throws IOException;
}
