/*
 * Carries fourteen long totals for an application's calls. They are set once through the
 * constructor and read directly as public final fields. With no setters, an instance never changes
 * after construction, and Serializable lets it travel as one object.
 */
package com.aries.data.record;

import java.io.Serializable;

/**
 * Sums and counts of an application's calls; the OrN1 field may hold -1.
 */
public class ApplicationStatistic implements Serializable {
    public final long callCount;
    public final long responseTimeSum;
    public final long responseTimeSquareSumOrN1;
    public final long sqlCount;
    public final long sqlTimeSum;
    public final long fetchCount;
    public final long fetchTimeSum;
    public final long externalCallCount;
    public final long externalCallTimeSum;
    public final long cpuTimeSum;
    public final long frontEndMeasureCount;
    public final long frontEndNetworkTimeSum;
    public final long frontEndDomTimeSum;
    public final long frontEndRenderTimeSum;

    /**
     * Each parameter is stored unchanged in the field of the same name, in declared order. All
     * fourteen are longs, so two swapped arguments still compile and land in the wrong fields.
     */
    public ApplicationStatistic(long callCount, long responseTimeSum, long responseTimeSquareSumOrN1,
            long sqlCount, long sqlTimeSum, long fetchCount, long fetchTimeSum,
            long externalCallCount, long externalCallTimeSum, long cpuTimeSum,
            long frontEndMeasureCount, long frontEndNetworkTimeSum, long frontEndDomTimeSum, long frontEndRenderTimeSum) {
        this.callCount = callCount;
        this.responseTimeSum = responseTimeSum;
        this.responseTimeSquareSumOrN1 = responseTimeSquareSumOrN1;
        this.sqlCount = sqlCount;
        this.sqlTimeSum = sqlTimeSum;
        this.fetchCount = fetchCount;
        this.fetchTimeSum = fetchTimeSum;
        this.externalCallCount = externalCallCount;
        this.externalCallTimeSum = externalCallTimeSum;
        this.cpuTimeSum = cpuTimeSum;
        this.frontEndMeasureCount = frontEndMeasureCount;
        this.frontEndNetworkTimeSum = frontEndNetworkTimeSum;
        this.frontEndDomTimeSum = frontEndDomTimeSum;
        this.frontEndRenderTimeSum = frontEndRenderTimeSum;
    }
}
