/*
 * Immutable holder for a list of StackTraceSampleCountViewData plus an int maxDepth. The list is
 * kept by reference, and maxDepth is stored without any check against the entries.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class GetStackTraceSampleCountViewData implements Serializable {
    public final List<StackTraceSampleCountViewData> stackTraceSampleCounts;
    public final int maxDepth;

    public GetStackTraceSampleCountViewData(List<StackTraceSampleCountViewData> stackTraceSampleCounts, int maxDepth) {
        this.stackTraceSampleCounts = stackTraceSampleCounts;
        this.maxDepth = maxDepth;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
