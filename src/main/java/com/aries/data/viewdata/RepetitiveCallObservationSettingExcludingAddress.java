/*
 * Holds one instance's repetitive call setting: a window in seconds, how many calls are allowed
 * within it, and how a rejection is answered (type, message, redirect URL). Two flags narrow the
 * check to calls with client ID 0 or to calls to the same URL. All fields are public final.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * The repetitive call setting without the allowed and blocked client addresses.
 */
public class RepetitiveCallObservationSettingExcludingAddress implements Serializable {
    /** インスタンスOID */
    public final int instanceOid;
    /** サービス要求の測定範囲 (秒) */
    public final int measureSecondTimeRange;
    /** サービス要求の測定範囲 (秒) 内での呼び出し回数 */
    public final int callCount;
    /** 拒否タイプ */
    public final byte rejectType;
    /** 拒否メッセージ */
    public final String rejectMessage;
    /** 拒否時のリダイレクトURL */
    public final String rejectRedirectUrl;
    /** クライアントIDが0の場合だけをチェック対象とするかの否か */
    public final boolean checkOnlyClientIdIsZero;
    /** 同一URL呼び出しだけをチェック対象とするか否か */
    public final boolean checkOnlySameUrlCall;

    /**
     * Arguments are stored unchanged. Neither rejectMessage nor rejectRedirectUrl is checked for
     * null, and no range is enforced on any value, so a callCount of 0 or a negative window is
     * kept as given.
     */
    public RepetitiveCallObservationSettingExcludingAddress(int instanceOid, int measureSecondTimeRange, int callCount, byte rejectType, String rejectMessage, String rejectRedirectUrl,
            boolean checkOnlyClientIdIsZero, boolean checkOnlySameUrlCall)
    {
        this.instanceOid = instanceOid;
        this.measureSecondTimeRange = measureSecondTimeRange;
        this.callCount = callCount;
        this.rejectType = rejectType;
        this.rejectMessage = rejectMessage;
        this.rejectRedirectUrl = rejectRedirectUrl;
        this.checkOnlyClientIdIsZero = checkOnlyClientIdIsZero;
        this.checkOnlySameUrlCall = checkOnlySameUrlCall;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
