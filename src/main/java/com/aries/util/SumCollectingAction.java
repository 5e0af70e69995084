/*
 * Keeps a shared running integer sum: values add on entry, subtract on removal, and the sum itself
 * is the reported statistic.
 */
package com.aries.util;

import aries.util.CollectingAction;

public class SumCollectingAction {
    public static final CollectingAction<Integer, Integer, Integer> INSTANCE = new CollectingAction<Integer, Integer, Integer>() {
        @Override
        public Integer getAddedAccumulated(Integer current, Integer addedData) {
            // Unboxing throws NullPointerException on a null operand, and int overflow wraps
            // silently.
            return current + addedData;
        }

        @Override
        public Integer getRemovedAccumulated(Integer current, Integer removedData) {
            return current - removedData;
        }

        @Override
        public Integer getStatistic(Integer accumulated, int count) {
            // The count is ignored, so adding 3 and 5 then removing 3 reports 5.
            return accumulated;
        }
    };
}
