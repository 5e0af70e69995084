/*
 * Tells whether a transaction search covered everything or stopped at a count or time limit.
 */
package com.aries.data.viewdata;

import aries.annotaion.ClientDef;

@ClientDef
public enum SearchTransactionResultCode {
	/** 全件を検索した */
	SEARCHED_ALL,

	/** 件数に達したため、部分的に検索した */
	SEARCHED_PARTIALLY_BY_COUNT_LIMIT,

	/** 時間に達したため、部分的に検索した */
	SEARCHED_PARTIALLY_BY_TIME_LIMIT
}
