/*
 * Immutable response holding a snapshot id and a SortedMap from long keys to DetailHeapUsage.
 * Iterating the map visits the entries in the map's sort order. toString uses ObjectToString.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToString;

import com.aries.data.DetailHeapUsage;

import java.io.Serializable;
import java.util.SortedMap;

public class GetRecentDetailHeapUsageResponse implements Serializable {
    public final String snapshotId;
    public final SortedMap<Long, DetailHeapUsage> map;

    public GetRecentDetailHeapUsageResponse(String snapshotId, SortedMap<Long, DetailHeapUsage> map) {
        this.snapshotId = snapshotId;
        this.map = map;
    }

    @Override
    public String toString() {
        return ObjectToString.toString(this);
    }
}
