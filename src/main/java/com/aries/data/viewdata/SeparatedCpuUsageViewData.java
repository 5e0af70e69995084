package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;

/**
 * View-Object for the CPU usage
 */
public class SeparatedCpuUsageViewData implements Serializable {
	/** IO wait */
	public final double wait;

	/** nice */
	public final double nice;

	/** user process */
	public final double user;

	/** sys */
	public final double sys;

	/**
	 * constructor
	 *
	 * @param wait IO wait
	 * @param nice nice
	 * @param user user process
	 * @param sys sys
	 */
	public SeparatedCpuUsageViewData(double wait, double nice, double user, double sys) {
		this.wait = wait;
		this.nice = nice;
		this.user = user;
		this.sys = sys;
	}

	@Override
	public String toString() {
		// Prints the values in wait, nice, user, sys order, each with four decimals.
		return VarargsToString.toString(round(wait), round(nice), round(user), round(sys));
	}

	/**
	 * double value to string by rounding.
	 */
	private String round(double value) {
		// The default locale is used, so the decimal separator can be a comma. For example,
		// 0.123456 becomes "0.1235".
		return String.format("%.4f", value);
	}

}
