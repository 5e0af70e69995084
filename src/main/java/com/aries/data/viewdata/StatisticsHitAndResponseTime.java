/*
 * Holds a hit count and a response time, each summed across several statistics, for the client.
 * Both are stored as given.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * ヒット数とレスポンス時間が複数の統計を集計した結果を保持する view-object For クライアント
 */
public class StatisticsHitAndResponseTime implements Serializable {
    public final int hitSum;

    /**
     * This is a long, unlike the int hit sum, which gives the response-time total a wider range.
     */
    public final long responseTimeSum;

    /**
     * constructor
     */
    public StatisticsHitAndResponseTime(int hitSum, long responseTimeSum) {
        this.hitSum = hitSum;
        this.responseTimeSum = responseTimeSum;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }

}
