/*
 * Immutable count of events for one object, level and event type, in the period starting at
 * startTime, within a domain. It carries both an error type and a metric id. Its toString prints
 * every field through ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import com.aries.data.mng.EventType;

import java.io.Serializable;

public class EventCountRowViewData implements Serializable {

    public final long startTime;
    public final short domainId;
    public final int oid;
    /**
     * errorTypeOrZero and metricIdOrZero are stored as passed; the constructor does not check that
     * only one is set, or that either one matches eventType.
     */
    public final short errorTypeOrZero;
    public final short metricIdOrZero;
    public final byte level;
    public final int count;
    public final EventType eventType;

    public EventCountRowViewData(long startTime, short domainId, int oid, short errorTypeOrZero, short metricIdOrZero, byte level, int count, EventType eventType) {
        this.startTime = startTime;
        this.domainId = domainId;
        this.oid = oid;
        this.errorTypeOrZero = errorTypeOrZero;
        this.metricIdOrZero = metricIdOrZero;
        this.level = level;
        this.count = count;
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
