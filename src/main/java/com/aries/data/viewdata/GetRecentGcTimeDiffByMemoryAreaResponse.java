/*
 * Immutable response holding a snapshot id and a SortedMap from long keys to GcTimeByMemoryArea.
 * Each key maps to a per-memory-area table, and iteration follows the map's sort order.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.SortedMap;

public class GetRecentGcTimeDiffByMemoryAreaResponse implements Serializable {
    public final String snapshotId;
    public final SortedMap<Long, GcTimeByMemoryArea> gcTimeByMemoryArea;

    public GetRecentGcTimeDiffByMemoryAreaResponse(String snapshotId, SortedMap<Long, GcTimeByMemoryArea> gcTimeByMemoryArea) {
        this.snapshotId = snapshotId;
        this.gcTimeByMemoryArea = gcTimeByMemoryArea;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
