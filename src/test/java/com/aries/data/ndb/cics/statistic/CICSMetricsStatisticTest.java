/*
 * Builds a CICS metrics record and checks that the statistic built from it holds every field, with
 * zIIP time derived as total CPU minus general CPU. A general time above the total is rejected.
 */
package com.aries.data.ndb.cics.statistic;

import static org.junit.Assert.*;

import com.aries.data.ndb.CICSMetricsRecord;
import com.aries.data.rawdata.*;

import org.junit.Test;

public class CICSMetricsStatisticTest {
    private static CICSMetricsRecord record(long total, long general) {
        return new CICSMetricsRecord(new CICSMetrics(
                new CICSMetricsMetaData(2, 3, 4, 5, 6, 12, 17),
                new CICSMetricsCpuTime(total, general),
                new CICSMetricsMeasureTime(10, 11, 13, 14, 15, 16, 18, 19, 20, 21, 22)));
    }

    @Test
    public void statisticFromRecord() {
        CICSMetricsStatistic s = new CICSMetricsStatistic(record(100, 70));
        // Total 100 and general 70 give a zIIP time of 100 - 70 = 30, stored between them. The
        // metadata values 12 and 17 fall between the measure times.
        assertEquals(new CICSMetricsStatistic(1, 2, 3, 4, 5, 6, 100, 30, 70,
                10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22), s);
        // A general time equal to the total gives a zIIP time of 0.
        assertEquals(0, new ZiipCpuTime(new CICSMetricsCpuTime(5, 5)).longValue());
        try {
            // General 100 above total 70 throws IllegalArgumentException instead of giving a
            // negative time.
            new CICSMetricsStatistic(record(70, 100));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
