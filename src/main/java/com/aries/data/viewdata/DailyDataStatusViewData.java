/*
 * Immutable, serializable row describing one day's stored data. It holds sizes for the statistic,
 * real-time, XView and backup stores, a byte status code and a restored flag.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class DailyDataStatusViewData implements Serializable {
    public final String date;

    /**
     * The size fields are longs stored exactly as passed; the constructor neither rejects
     * negatives nor compares one size with another.
     */
    public final long statisticDataSizeOrZero;
    public final long realTimeDataSizeOrZero;
    public final long xviewDataSizeOrZero;

    public final long backupSizeOrZero;

    public final byte status;
    public final boolean restored;

    public DailyDataStatusViewData(String date, long statisticDataSizeOrZero, long realTimeDataSizeOrZero, long xviewDataSizeOrZero, long backupSizeOrZero, byte status, boolean restored) {
        this.date = date;

        this.statisticDataSizeOrZero = statisticDataSizeOrZero;
        this.realTimeDataSizeOrZero = realTimeDataSizeOrZero;
        this.xviewDataSizeOrZero = xviewDataSizeOrZero;

        this.backupSizeOrZero = backupSizeOrZero;

        this.status = status;
        this.restored = restored;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
