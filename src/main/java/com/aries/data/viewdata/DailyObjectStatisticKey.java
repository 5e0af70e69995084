/*
 * Immutable, serializable triple of a type-and-oid pair, a date string and a metric id; the
 * constructor takes the pair first, which is not the order the fields are declared in.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class DailyObjectStatisticKey implements Serializable {
    public final String date;
    public final OTypeOidPairViewData typeAndOid;
    public final short metricId;

    public DailyObjectStatisticKey(OTypeOidPairViewData typeAndOid, String date, short metricId) {
        this.typeAndOid = typeAndOid;
        this.date = date;
        this.metricId = metricId;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
