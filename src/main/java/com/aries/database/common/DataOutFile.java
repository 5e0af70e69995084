package com.aries.database.common;

import com.aries.database.fdb.TimeIndex;

import java.io.IOException;

/**
 * The appending file that the xdb indexes and record files write to: TimeIndex's, under the name
 * they use.
 */
public class DataOutFile extends TimeIndex {
    public DataOutFile(String path) throws IOException {
        super(path);
    }
}
