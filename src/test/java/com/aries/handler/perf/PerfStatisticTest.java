/*
 * Checks the derived figures of the extended application and remote-call statistics and the metric
 * value mergers, including -1 for missing data and the index bounds of the merger for metric 111.
 */
package com.aries.handler.perf;

import static org.junit.Assert.*;

import com.aries.data.record.ApplicationStatistic;
import com.aries.data.record.RemoteCallStatistic;

import org.junit.Test;

public class PerfStatisticTest {
	/**
	 * Fills the remaining constructor slots with 6, 30, 15, 3, 45, 10, 20 and 40; the
	 * per-transaction figures below divide these by the call count or by frontEndMeasureCount.
	 */
	private static ApplicationStatistic stat(long callCount, long responseTimeSum, long squareSum, long sqlTimeSum, long externalCallTimeSum, long frontEndMeasureCount) {
		return new ApplicationStatistic(callCount, responseTimeSum, squareSum, 6, sqlTimeSum, 30, 15, 3, externalCallTimeSum, 45, frontEndMeasureCount, 10, 20, 40);
	}

	@Test
	public void statisticsAndMergers() {
		ExtendedApplicationStatistic s = new ExtendedApplicationStatistic(stat(3, 300, 50000, 90, 60, 2));
		// Average is 300/3 = 100; deviation is sqrt(50000/3 - 100^2) = sqrt(6666.67) = 81.6497.
		assertEquals(100, s.averageResponseTimeOrN1, 1e-9);
		assertEquals(81.6497, s.responseTimeStandardDeviationOrN1, 1e-4);
		assertEquals(300, s.responseTimeSum, 0);
		// Worked: front-end figures divide by 2 measures (10/2, 20/2, 40/2 and a total of 70/2 =
		// 35), method time is (300 - 90 - 60)/3 = 50, and the rest divide by 3 calls, such as 6/3
		// = 2 and 90/3 = 30.
		double[] expected = {2, 10, 5, 10, 20, 35, 50, 15, 5, 20, 1, 30};
		double[] actual = {s.sqlCountPerTransactionOrN1, s.fetchCountPerTransactionOrN1, s.frontEndNetworkTimePerTransactionOrN1,
				s.frontEndDomTimePerTransactionOrN1, s.frontEndRenderTimePerTransactionOrN1, s.frontEndTimePerTransactionOrN1,
				s.methodTimePerTransactionOrN1, s.cpuTimePerTransactionOrN1, s.fetchTimePerTransactionOrN1,
				s.externalCallTimePerTransactionOrN1, s.externalCallCountPerTransactionOrN1, s.sqlTimePerTransactionOrN1};
		assertArrayEquals(expected, actual, 1e-9);

		ExtendedApplicationStatistic none = new ExtendedApplicationStatistic(stat(0, 0, 0, 0, 0, 0));
		// With no calls, averages and per-transaction values are -1 instead of a division by zero.
		assertEquals(-1, none.averageResponseTimeOrN1, 0);
		assertEquals(-1, none.responseTimeStandardDeviationOrN1, 0);
		assertEquals(-1, none.frontEndTimePerTransactionOrN1, 0);

		ExtendedRemoteCallStatistic r = new ExtendedRemoteCallStatistic(new RemoteCallStatistic(new RemoteCallStatistic.Value(3, 300, 50000)));
		assertEquals(100, r.responseTimeOrN1, 1e-9);
		assertEquals(81.6497, r.responseTimeStandardDeviationOrN1, 1e-4);

		double[] values = {2, -1, 4, 1};
		// Over {2, -1, 4, 1} the -1 is skipped: 104 averages 2 and 4 from indexes 0 up to 3, 108
		// takes the maximum 4, and 111 sums 2 + 4 + 1 = 7.
		assertEquals(3, MetricValueMergerFactory.get((short) 104).merge(values, 0, 3), 0);
		assertEquals(4, MetricValueMergerFactory.get((short) 108).merge(values, 0, 4), 0);
		assertEquals(7, MetricValueMergerFactory.get((short) 111).merge(values, 0, 4), 0);
		try {
			// This unknown id throws IllegalStateException, while id 1 below throws a
			// RuntimeException with a different message.
			MetricValueMergerFactory.get((short) 100);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("undefined metric", e.getMessage());
		}
	}

	@Test
	public void invalidValuesAndBounds() {
		// -1 or missing values
		assertEquals(-1, StandardDeviationCalculator.calcOrN1V2(300, -1, 3), 0);
		assertEquals(-1, new ExtendedRemoteCallStatistic(new RemoteCallStatistic(new RemoteCallStatistic.Value(0, 0, 0))).responseTimeOrN1, 0);
		// Method time 1000 - 700 - 400 is negative and is reported as 0.
		assertEquals(0, new ExtendedApplicationStatistic(stat(1, 1000, 0, 700, 400, 0)).methodTimePerTransactionOrN1, 0);
		double[] invalid = {-1, -1};
		// With only -1 inputs, AVG gives NO_ITEM_AVERAGE, and MIN and MAX give 0.
		assertEquals(MetricValueMergers.NO_ITEM_AVERAGE, MetricValueMergers.AVG.merge(invalid, 0, 2), 0);
		assertEquals(0, MetricValueMergers.MIN.merge(invalid, 0, 2), 0);
		assertEquals(0, MetricValueMergers.MAX.merge(invalid, 0, 2), 0);
		// The two-argument form takes a length; 2 is the smaller of 3 and 2.
		assertEquals(2, MetricValueMergers.MIN.merge(new double[] {3, -1, 2}, 3), 0);

		// merger lookup
		assertTrue(MetricValueMergerFactory.isMergeableMetric(MetricValueMergers.SUM, (short) 111));
		assertFalse(MetricValueMergerFactory.isMergeableMetric(MetricValueMergers.SUM, (short) 104));
		try {
			MetricValueMergerFactory.get((short) 1);
			fail();
		} catch (RuntimeException e) {
			assertEquals("metricId: 1", e.getMessage());
		}

		// bounds of the safe merger
		MetricValueMerger sum = MetricValueMergerFactory.get((short) 111);
		double[] three = {1, 2, 3};
		// The end index is exclusive: indexes 1 and 2 give 2 + 3 = 5; a negative start, an empty
		// range and an end past the array all throw.
		assertEquals(5, sum.merge(three, 1, 3), 0);
		for (int[] range : new int[][] {{-1, 2}, {3, 3}, {1, 4}}) {
			try {
				sum.merge(three, range[0], range[1]);
				fail();
			} catch (IllegalStateException expected) {
			}
		}
	}
}
