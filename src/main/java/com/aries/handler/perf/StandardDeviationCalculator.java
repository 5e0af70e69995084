/*
 * Population standard deviation as the square root of the mean of squares minus the squared mean.
 * The result is clamped at 0, and -1 is returned when either input is -1. For example, values 2
 * and 4 give sum 6, square sum 20 and count 2, so 10 - 9 = 1 and the result is 1.
 */
package com.aries.handler.perf;

public class StandardDeviationCalculator {
	public static double calcOrN1V2(long sum1OrN1, long sum2OrN1, long count) {
		double average = AverageCalculator.calcOrN1(sum1OrN1, count);
		return calcOrN1(average, sum2OrN1, count);
	}


	@Deprecated
	public static double calcOrN1(double averageOrN1, long squareSumOrN1, long count) {
		if (squareSumOrN1 == -1 || averageOrN1 == -1) {
			return -1;
		}

		return Math.sqrt(Math.max(0, ((double) squareSumOrN1 / (double) count) - Math.pow(averageOrN1, 2)));
	}
}
