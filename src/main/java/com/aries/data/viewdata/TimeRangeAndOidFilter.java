/*
 * Filters a search by time range and by object OIDs per domain, with one object type shared across
 * all domains. getOidFilter builds a new OidFilter for a domain from that type and the domain's
 * OID set. The static TIME_EXTRACTOR reads the time range for callers that take a
 * TimeRangeExtractor.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import com.aries.data.command.OidFilter;
import com.aries.data.command.TimeRangeExtractor;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * TimeRange と トランザクション OID での検索をサポートする
 */
public class TimeRangeAndOidFilter implements TimeRangeAndOidSupportingFilter, Serializable {
	/** 対象時間 */
	public final TimeRangeViewData timeRange;

	/** 対象のオブジェクトタイプ */
	public final byte otype;

	/** 主キーのペア : ドメインID vs OIDのセット の Map */
	public final Map<Short, Set<Integer>> domainOidPairs;

	public TimeRangeAndOidFilter(TimeRangeViewData timeRange, byte otype, Map<Short, Set<Integer>> domainOidPairs)
	{
		this.timeRange = timeRange;
		this.otype = otype;
		this.domainOidPairs = domainOidPairs;
	}

	@Override
	public OidFilter getOidFilter(short domainId) {
		// A domain that is absent from the map yields a null OID set, which is passed into the
		// OidFilter unchanged.
		return new OidFilter(this.otype, this.domainOidPairs.get(domainId));
	}

	@Override
	public TimeRangeViewData getTimeRange() {
		return this.timeRange;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

	/**
	 * タイム レンジ抽出器
	 */
	public static final TimeRangeExtractor<TimeRangeAndOidFilter> TIME_EXTRACTOR = (filter) -> filter.timeRange;

}
