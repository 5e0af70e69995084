/*
 * Wraps a RemoteCallStatistic with its average response time and the response-time standard
 * deviation, both derived from the sum, square sum and call count.
 */
package com.aries.handler.perf;

import aries.util.ObjectToStringV2;

import com.aries.data.record.RemoteCallStatistic;

public class ExtendedRemoteCallStatistic {
	public final RemoteCallStatistic original;
	public final double responseTimeOrN1;
	public final double responseTimeStandardDeviationOrN1;


	public ExtendedRemoteCallStatistic(RemoteCallStatistic original) {
		this.original = original;

		this.responseTimeOrN1 = AverageCalculator.calcOrN1(original.value.responseTimeSum, original.value.callCount);
		// calcOrN1V2 recomputes the average from the raw sum itself rather than reusing
		// responseTimeOrN1.
		this.responseTimeStandardDeviationOrN1 = StandardDeviationCalculator.calcOrN1V2(original.value.responseTimeSum, original.value.responseTimeSquareSumOrN1, original.value.callCount);
	}


	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}
}
