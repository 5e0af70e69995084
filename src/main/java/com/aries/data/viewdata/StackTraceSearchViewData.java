/*
 * Holds what is needed to look up stack traces: a transaction ID, the time after transaction start
 * when the trace was collected, and the instance OIDs to search. toString flattens these into one
 * VarargsToString call.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * スタックトレースを検索するための情報
 */
public class StackTraceSearchViewData implements Serializable {
    /** トランザクションID */
    public final long transactionId;

    /** トランザクション開始からスタックトレースを収集した時間 */
    public final long collectTime;

    /** インスタンスOIDのリスト */
    public final List<Integer> instanceOids;

    /**
     * constructor
     *
     * @param transactionId トランザクションID
     * @param collectTime トランザクション開始からスタックトレースを収集した時間
     * @param instanceOids インスタンスOIDのリスト
     */
    public StackTraceSearchViewData(long transactionId, long collectTime, List<Integer> instanceOids) {
        this.transactionId = transactionId;
        this.collectTime = collectTime;
        this.instanceOids = instanceOids;
    }

    @Override
    public String toString() {
        List<String> params = new ArrayList<>();

        params.add( Long.toString(this.transactionId) );
        params.add( Long.toString(this.collectTime) );

        // The count marker comes before the OIDs, so instanceOids [3, 7] prints as transaction ID,
        // collect time, instanceoids=#2, 3, 7. The list must not be null, since size() is called
        // on it.
        params.add("instanceoids=#" + this.instanceOids.size());
        for (Integer instanceOid: this.instanceOids) {
            params.add( Integer.toString(instanceOid) );
        }

        return VarargsToString.toString(params.toArray());
    }

}
