/*
 * Immutable request combining a time range, one otype and oid pair, and a short metric id. The
 * references are stored as passed, with no checks.
 */
package com.aries.data.viewdata;

import java.io.Serializable;

public class GetRawRealtimeDataRequest implements Serializable {
    public final TimeRangeViewData timeRange;
    public final OTypeOidPairViewData typeAndOid;
    public final short metricId;

    public GetRawRealtimeDataRequest(TimeRangeViewData timeRange, OTypeOidPairViewData typeAndOid, short metricId) {
        this.timeRange = timeRange;
        this.typeAndOid = typeAndOid;
        this.metricId = metricId;
    }
}
