package com.aries.handler.perf;

import com.aries.data.util.Assertion;

/**
 * Shared merger instances over the half-open range from-to, where -1 marks an invalid sample. Each
 * count overload merges from 0 to count.
 */
public class MetricValueMergers {
	public static final double NO_ITEM_AVERAGE = 0d;


	public static final MetricValueMerger SUM = new MetricValueMerger() {
		@Override public double merge(double[] metricValues, int count) {
			return merge(metricValues, 0, count);
		}
		@Override public double merge(double[] metricValues, int from, int to) {
			// This checks only that the array is at least as long as the span, not the offsets
			// themselves.
			Assertion.check(metricValues.length >= to - from);

			double sum = 0d;
			for (int x=from; x<to; x++) {
				double v = metricValues[x];
				// -1 marks an invalid value
				if (v != -1d) {
					sum += v;
				}
			}
			return sum;
		}

	};


	public static final MetricValueMerger AVG = new MetricValueMerger() {
		@Override public double merge(double[] metricValues, int count) {
			return merge(metricValues, 0, count);
		}
		@Override public double merge(double[] metricValues, int from, int to) {
			// Samples of -1 are excluded from both the divisor and the sum, so {2, -1, 4} averages
			// to 6 / 2 = 3, not 5 / 3.
			final int validCount = MetricValueMergers.countValid(metricValues, from, to);
			if (validCount == 0) {
				return MetricValueMergers.NO_ITEM_AVERAGE;
			} else {
				final double sum = MetricValueMergers.SUM.merge(metricValues, from, to);
				return sum / validCount;
			}
		}
	};


	public static final MetricValueMerger MAX = new MetricValueMerger() {
		@Override public double merge(double[] metricValues, int count) {
			return merge(metricValues, 0, count);
		}
		@Override public double merge(double[] metricValues, int from, int to) {
			// Starting at 0 means -1 samples never win, and an empty range or one with only
			// negative values returns 0.
			double max = 0d;
			for (int x=from; x<to; x++) {
				max = Math.max(max, metricValues[x]);
			}
			return max;
		}
	};


	public static final MetricValueMerger MIN = new MetricValueMerger() {
		@Override public double merge(double[] metricValues, int count) {
			return merge(metricValues, 0, count);
		}
		@Override public double merge(double[] metricValues, int from, int to) {
			// Double.MAX_VALUE serves as a sentinel: if no valid sample lowers it, the result is
			// 0. For example, {5, -1, 3} gives 3.
			double min = Double.MAX_VALUE;
			for (int x=from; x<to; x++) {
				double v = metricValues[x];
				if (v == -1d) {
					continue;
				}
				if (v < min) {
					min = v;
				}
			}
			if (min == Double.MAX_VALUE) {
				return 0d;
			} else {
				return min;
			}
		}
	};


	/**
	 * Counts samples that are not -1; AVG uses this count as its divisor.
	 */
	private static int countValid(double[] metricValues, int from, int to) {
		int validCount = 0;
		for (int x=from; x<to; x++) {
			if (metricValues[x] != -1d) {
				validCount += 1;
			}
		}
		return validCount;
	}
}
