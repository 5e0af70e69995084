package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * サービス レートの情報 By 秒単位
 */
public class ServiceRateBySeconds implements Serializable {
	/** サービス レートの実数値 */
	public final float[] rates;

	/**
	 * constructor
	 *
	 * @param rates サービス レートの実数値
	 */
	public ServiceRateBySeconds(float[] rates) {
		// The array is stored as given, so later changes by the caller show through this object.
		this.rates = rates;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

}
