/*
 * Pairs the list of transaction view data returned by a search with the result code that says
 * whether the search covered all transactions or stopped at a count or time limit. Both references
 * are stored as given.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class SearchTransactions implements Serializable {
	/** トランザクションのリスト */
	public final List<TransactionViewData> transactions;

	/** 結果コード */
	public final SearchTransactionResultCode resultCode;

	/**
	 * constructor
	 *
	 * @param transactions トランザクションのリスト
	 * @param resultCode 結果コード
	 */
	public SearchTransactions(List<TransactionViewData> transactions, SearchTransactionResultCode resultCode)
	{
		this.transactions = transactions;
		this.resultCode = resultCode;
	}

	@Override
	public String toString() {
		return ObjectToStringV2.toString(this);
	}

}
