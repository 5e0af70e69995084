/*
 * Wraps an ApplicationStatistic with per-call averages and a response-time standard deviation, all
 * computed once in the constructor. Back-end figures are divided by callCount, and front-end
 * figures by frontEndMeasureCount. Results follow the "OrN1" convention of AverageCalculator,
 * where -1 marks an unavailable value.
 */
package com.aries.handler.perf;

import aries.util.ObjectToStringV2;

import com.aries.data.record.ApplicationStatistic;

public class ExtendedApplicationStatistic {
	/**
	 * Raw sums and counts the derived fields were computed from.
	 */
	public final ApplicationStatistic original;

	public final double responseTimeStandardDeviationOrN1;

	public final double frontEndNetworkTimePerTransactionOrN1;
	public final double frontEndRenderTimePerTransactionOrN1;
	public final double frontEndDomTimePerTransactionOrN1 ;
	public final double frontEndTimePerTransactionOrN1;
	public final double methodTimePerTransactionOrN1;

	public final double cpuTimePerTransactionOrN1;
	public final double fetchTimePerTransactionOrN1;
	public final double fetchCountPerTransactionOrN1;
	public final double externalCallTimePerTransactionOrN1;
	public final double externalCallCountPerTransactionOrN1;
	public final double sqlTimePerTransactionOrN1;
	public final double sqlCountPerTransactionOrN1;
	public final double averageResponseTimeOrN1;
	/**
	 * Raw sum copied as a double, not averaged.
	 */
	public final double responseTimeSum;

	public ExtendedApplicationStatistic(ApplicationStatistic original) {
		this.original = original;

		this.averageResponseTimeOrN1 = AverageCalculator.calcOrN1(original.responseTimeSum, original.callCount);
		this.responseTimeSum = original.responseTimeSum;
		// Reads the average assigned just above, so this line must stay after it.
		this.responseTimeStandardDeviationOrN1 = StandardDeviationCalculator.calcOrN1(this.averageResponseTimeOrN1, original.responseTimeSquareSumOrN1, original.callCount);

		this.sqlCountPerTransactionOrN1 = AverageCalculator.calcOrN1(original.sqlCount, original.callCount);
		this.fetchCountPerTransactionOrN1 = AverageCalculator.calcOrN1(original.fetchCount, original.callCount);

		// Front-end averages divide by frontEndMeasureCount, not callCount, so they average only
		// over front-end measurements.
		this.frontEndNetworkTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.frontEndNetworkTimeSum, original.frontEndMeasureCount);
		this.frontEndDomTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.frontEndDomTimeSum, original.frontEndMeasureCount);
		this.frontEndRenderTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.frontEndRenderTimeSum, original.frontEndMeasureCount);
		// The front-end total is network plus DOM plus render time.
		this.frontEndTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.frontEndNetworkTimeSum + original.frontEndDomTimeSum + original.frontEndRenderTimeSum, original.frontEndMeasureCount);
		// Method time is response time minus SQL and external-call time, clamped at 0. For
		// example, sums of 1000, 300 and 200 over 10 calls give 50. Sums of 1000, 700 and 500
		// would give -200, which is clamped to 0.
		this.methodTimePerTransactionOrN1 = AverageCalculator.calcOrN1(Math.max(0, original.responseTimeSum - original.sqlTimeSum - original.externalCallTimeSum), original.callCount);

		this.cpuTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.cpuTimeSum, original.callCount);
		this.fetchTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.fetchTimeSum, original.callCount);
		this.externalCallTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.externalCallTimeSum, original.callCount);
		this.externalCallCountPerTransactionOrN1 = AverageCalculator.calcOrN1(original.externalCallCount, original.callCount);
		this.sqlTimePerTransactionOrN1 = AverageCalculator.calcOrN1(original.sqlTimeSum, original.callCount);
	}


	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}
}
