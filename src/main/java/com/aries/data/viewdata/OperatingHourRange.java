/*
 * Holds two hours as public final ints. The constructor checks neither their order nor a 0–23
 * range, and toString delegates to ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * The hours of the day from startHour to endHour.
 */
public class OperatingHourRange implements Serializable {
    public final int startHour;
    public final int endHour;

    public OperatingHourRange(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
