/*
 * Event count for one object at one level, together with a list of the latest events. The count
 * and the list size are separate values; nothing here ties one to the other.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class EventCountGroupByLevelViewData implements Serializable {

    public final int oid;
    public final byte level;
    public final int count;
    public final List<EventViewData> latestEventsLimitedByCount;

    public EventCountGroupByLevelViewData(int oid, byte level, int count, List<EventViewData> latestEventsLimitedByCount) {
        this.oid = oid;
        this.level = level;
        this.count = count;
        // The list is kept by reference, not copied, so changes the caller makes to it later show
        // through.
        this.latestEventsLimitedByCount = latestEventsLimitedByCount;

    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
