/*
 * Strategy for collapsing a range of metric samples into a single value.
 */
package com.aries.handler.perf;

public interface MetricValueMerger {
	@Deprecated public abstract double merge(double[] metricValues, int count);
	public abstract double merge(double[] metricValues, int from, int to);
}
