/*
 * Wraps one Value of a call count, a response time sum and a square sum. The outer object holds
 * only a final reference to it, and neither class changes after construction.
 */
package com.aries.data.record;

/**
 * Call statistic of one remote call; the OrN1 field may hold -1.
 */
public class RemoteCallStatistic {
    public static class Value {
        public final long callCount;
        public final long responseTimeSum;
        public final long responseTimeSquareSumOrN1;

        public Value(long callCount, long responseTimeSum, long responseTimeSquareSumOrN1) {
            this.callCount = callCount;
            this.responseTimeSum = responseTimeSum;
            this.responseTimeSquareSumOrN1 = responseTimeSquareSumOrN1;
        }
    }

    public final Value value;

    public RemoteCallStatistic(Value value) {
        this.value = value;
    }
}
