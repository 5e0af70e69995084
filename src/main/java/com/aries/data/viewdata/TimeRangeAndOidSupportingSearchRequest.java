package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * TimeRange と OID をサポートする 検索リクエスト
 *
 * @param <T> 拡張情報となる検索条件
 *
 */
public class TimeRangeAndOidSupportingSearchRequest<T> implements Serializable {
	/** 拡張情報となる検索条件 */
	public final T request;

	/** TimeRange と OID をサポートするフィルタ条件 */
	public final TimeRangeAndOidFilter timeRangeAndOidFilter;

	/** 稼働時間の範囲 */
	public final OperatingHourRange operatingHourRange;

	/**
	 * constructor
	 *
	 * @param request 拡張情報となる検索条件
	 * @param timeRangeAndOidFilter TimeRange と OID をサポートするフィルタ条件
	 */
	public TimeRangeAndOidSupportingSearchRequest(T request, TimeRangeAndOidFilter timeRangeAndOidFilter)
	{
		// With no range given, OperatingHourRange(0, 24) is used, which spans hours 0 through 24
		// of the day.
		this(request, timeRangeAndOidFilter, new OperatingHourRange(0, 24));
	}

	/**
	 * constructor
	 *
	 * @param request 拡張情報となる検索条件
	 * @param timeRangeAndOidFilter TimeRange と OID をサポートするフィルタ条件
	 * @param operatingHourRange 稼働時間の範囲
	 */
	public TimeRangeAndOidSupportingSearchRequest(T request, TimeRangeAndOidFilter timeRangeAndOidFilter, OperatingHourRange operatingHourRange)
	{
		// request is generic. When this object is serialized, the value actually passed must be
		// serializable too.
		this.request = request;
		this.timeRangeAndOidFilter = timeRangeAndOidFilter;
		this.operatingHourRange = operatingHourRange;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

}
