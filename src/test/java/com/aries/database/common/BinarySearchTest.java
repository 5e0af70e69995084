package com.aries.database.common;

import aries.util.ByteUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class BinarySearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void searchesToTheEndsOfTheFile() throws Exception {
        String f = tmp.newFile().getPath();
        BinarySearch empty = new BinarySearch(f, 16, 0, 8);
        assertEquals(-1, empty.searchOffsetOverThan(0));
        assertEquals(0, empty.getDataLong(0));
        empty.close();

        DataOutFile out = new DataOutFile(f);
        for (long t : new long[]{10, 20, 20, 30}) {
            out.write(ByteUtil.setlong(ByteUtil.setlong(new byte[16], 0, t), 8, t + 1));
        }
        out.close();
        BinarySearch s = new BinarySearch(f, 16, 0, 8);
        assertEquals(0, s.searchOffsetOverThan(Long.MIN_VALUE));
        assertEquals(0, s.searchOffsetOverThan(10));
        assertEquals(16, s.searchOffsetOverThan(11));
        assertEquals(48, s.searchOffsetOverThan(30));
        assertEquals(-1, s.searchOffsetOverThan(31));
        assertEquals(31, s.getDataLong(56));
        assertEquals(0, s.getDataLong(60));
        s.close();
    }
}
