/*
 * Decorates a merger so the range form checks its bounds before delegating; the count form passes
 * straight through.
 */
package com.aries.handler.perf;

import com.aries.data.util.Assertion;

public class SafeMetricValueMerger {
	public static MetricValueMerger wrap(final MetricValueMerger original) {
		return new MetricValueMerger() {
			@Override public double merge(double[] metricValues, int size) {
				return original.merge(metricValues, size);
			}
			@Override public double merge(double[] metricValues, int from, int to) {
				// Requires from to be a valid index, so even an empty range on an empty array
				// fails this check.
				Assertion.check(from >= 0 && from < metricValues.length);
				Assertion.check(to <= metricValues.length);
				return original.merge(metricValues, from, to);
			}
		};
	}
}
