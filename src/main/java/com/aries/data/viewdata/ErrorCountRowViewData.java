/*
 * Immutable count of errors of one type for one object, in the period starting at startTime,
 * within a domain.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;

public class ErrorCountRowViewData implements Serializable {

    public final long startTime;
    public final short domainId;
    public final int oid;
    public final short errorType;
    public final int count;

    public ErrorCountRowViewData(long startTime, short domainId, int oid, short errorType, int count) {
        this.startTime = startTime;
        this.domainId = domainId;
        this.oid = oid;
        this.errorType = errorType;
        this.count = count;
    }

    @Override
    public String toString() {
        // domainId is left out of the string; the output lists start time, oid, error type and
        // count, in that order.
        return VarargsToString.toString(this.startTime, this.oid, this.errorType, this.count);
    }
}
