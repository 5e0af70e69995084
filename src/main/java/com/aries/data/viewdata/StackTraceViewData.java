/*
 * Represents one collected stack trace: when it was collected, the transaction and instance it
 * belongs to, the hash of the application alias, the array of stack trace hashes, and the
 * threshold and interval in effect at collection. The constructor stores each value as given,
 * including the hash array reference. toString lists all seven values in constructor order.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;
import java.util.Arrays;

/**
 * スタックトレースのView-Data
 */
public class StackTraceViewData implements Serializable {
     /** スタックトレースを収集した時間 */
    public final long collectTime;

    /** トランザクションID */
    public final long transactionId;

    /** アプリケーション別名のハッシュ値 */
    public final int applicationNameHash;

    /** インスタンスID */
    public final short instanceId;

    /** スタックトレースのハッシュ値の配列 */
    public final int[] stackTraceHashes;

    /** 収集された時間の閾値 */
    public final long thresholdAtCollected;

    /** 収集された時間の間隔 */
    public final long intervalAtCollected;

    /**
     * constructor
     *
     * @param collectTime スタックトレースを収集した時間
     * @param transactionId トランザクションID
     * @param applicationNameHash アプリケーション別名のハッシュ値
     * @param instanceId インスタンスID
     * @param stackTraceHashes スタックトレースのハッシュ値の配列
     * @param thresholdAtCollected 収集された時間の閾値
     * @param intervalAtCollected 収集された時間の間隔
     */
    public StackTraceViewData(long collectTime, long transactionId, int applicationNameHash, short instanceId, int[] stackTraceHashes, long thresholdAtCollected, long intervalAtCollected) {
        this.collectTime = collectTime;
        this.transactionId = transactionId;
        this.applicationNameHash = applicationNameHash;
        this.instanceId = instanceId;
        this.stackTraceHashes = stackTraceHashes;
        this.thresholdAtCollected = thresholdAtCollected;
        this.intervalAtCollected = intervalAtCollected;
    }

    @Override
    public String toString() {
        // Arrays.toString renders each hash, so hashes 12 and 34 print as stack-hashes=([12, 34]),
        // and a null array prints as stack-hashes=(null).
        return VarargsToString.toString(this.collectTime, this.transactionId, this.applicationNameHash, this.instanceId, "stack-hashes=(" + Arrays.toString(this.stackTraceHashes) + ")", this.thresholdAtCollected, this.intervalAtCollected);
    }

}
