/*
 * Holds a time range as two public final longs, with no check that startTime is at most endTime;
 * toString delegates to ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * A time range from startTime to endTime.
 */
public class TimeRangeViewData implements Serializable {
    public final long startTime;
    public final long endTime;

    public TimeRangeViewData(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
