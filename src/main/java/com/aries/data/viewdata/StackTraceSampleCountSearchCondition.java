package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

/**
 * スタックトレース サンプル の個数の情報を検索するための条件
 */
public class StackTraceSampleCountSearchCondition implements Serializable {
	/** トランザクション ID or 0 の場合は、トランザクションを特定しない */
	public final long transactionIdOrZero;

	/** 対象時間 */
	public final TimeRangeViewData timeRange;

	/** インスタンスOIDのリスト */
	public final List<Integer> instanceOids;

	/**
	 * constructor
	 *
	 * @param transactionIdOrZero トランザクション ID or 0 の場合は、トランザクションを特定しない
	 * @param timeRange 対象時間
	 * @param instanceOids インスタンスOIDのリスト
	 */
	public StackTraceSampleCountSearchCondition(long transactionIdOrZero, TimeRangeViewData timeRange, List<Integer> instanceOids) {
		// A transaction ID of 0 targets no particular transaction. The time range and instance
		// list are stored as given.
		this.transactionIdOrZero = transactionIdOrZero;
		this.timeRange = timeRange;
		this.instanceOids = instanceOids;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

}
