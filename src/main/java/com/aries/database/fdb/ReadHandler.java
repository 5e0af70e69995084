package com.aries.database.fdb;

import java.io.IOException;

/**
 * Gets each record a time scan finds; false stops the scan.
 */
public interface ReadHandler {
    boolean process(TimeDB db, long time, long pos) throws IOException;
}
