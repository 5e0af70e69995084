/*
 * Immutable request holding an identifier string and a time range. The identifier is stored as
 * passed, and toString goes through ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class JsonStringRequest implements Serializable {
    public final String identifierOrEmpty;
    public final TimeRangeViewData timeRange;

    public JsonStringRequest(String identifierOrEmpty, TimeRangeViewData timeRange) {
        this.identifierOrEmpty = identifierOrEmpty;
        this.timeRange = timeRange;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
