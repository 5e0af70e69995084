package com.aries.handler.perf;

/**
 * A stateless helper; every average in this package goes through it.
 */
public class AverageCalculator {
	/**
	 * Calculates numeratorOrN1 / denominatorOrN1 through {@link Divide}.
	 * The "OrN1" suffix marks values that may be -1.
	 */
	public static double calcOrN1(long numeratorOrN1, long denominatorOrN1) {
		return new Divide(numeratorOrN1, denominatorOrN1).doubleValue();
	}
}
