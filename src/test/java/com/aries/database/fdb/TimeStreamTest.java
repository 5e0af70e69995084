/*
 * Checks TimeStream reads by time range over ten records written at times 100 to 1000, each
 * holding its own counter as a long, including a stop condition and a callback run on stopping.
 */
package com.aries.database.fdb;

import aries.util.ByteUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class TimeStreamTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsBetweenTwoTimesUntilStopped() throws Exception {
        TimeStream ts = TimeStream.open(tmp.newFile().getPath(), tmp.newFile().getPath());
        for (long t = 1; t <= 10; t++)
            ts.write(t * 100, ByteUtil.setlong(new byte[8], 0, t));
        List<Long> seen = new ArrayList<>();
        // The stored counter times 100 minus the time must be 0, proving pos leads to that time's
        // block; four hits between 250 and 700 (300 to 600) mean the upper bound is excluded.
        ts.readByTime(250, 700, (db, time, pos) -> seen.add(ByteUtil.getlong(db.getBlock(pos), 0) * 100 - time));
        assertEquals(Arrays.asList(0L, 0L, 0L, 0L), seen);

        boolean[] stopped = {false};
        seen.clear();
        // The first supplier stops the read once three times are seen, and the second runs when
        // reading stops.
        ts.readByTime(0, Long.MAX_VALUE, (db, time, pos) -> seen.add(time), () -> seen.size() == 3, () -> stopped[0] = true);
        assertEquals(Arrays.asList(100L, 200L, 300L), seen);
        assertTrue(stopped[0]);

        seen.clear();
        ts.readByTime(1000, Long.MAX_VALUE, (db, time, pos) -> seen.add(time) && false);
        ts.readByTime(1001, Long.MAX_VALUE, (db, time, pos) -> seen.add(time));
        assertEquals(Arrays.asList(1000L), seen);
        assertNull(ts.getBlock(-1));
        ts.close();
        assertTrue(ts.isClosed());
    }
}
