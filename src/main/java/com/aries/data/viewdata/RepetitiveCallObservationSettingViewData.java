package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

/**
 * Splits the repetitive call setting into the part without IP addresses and the lists of allowed
 * and blocked client addresses.
 */
public class RepetitiveCallObservationSettingViewData implements Serializable {
    /** 反復呼び出しの設定(IPアドレスを除く) */
    public final RepetitiveCallObservationSettingExcludingAddress settingExcludingIpAddress;
    /** 許可するクライアントIPアドレスのリスト */
    public final List<String> allowingIpAddresses;
    /** 拒否するクライアントIPアドレスのリスト */
    public final List<String> blockingIpAddresses;

    /**
     * constructor
     *
     * @param instanceOid インスタンスOID
     * @param measureSecondTimeRange サービス要求の測定範囲 (秒)
     * @param callCount サービス要求の測定範囲 (秒) 内での呼び出し回数
     * @param rejectType 拒否タイプ
     * @param rejectMessage 拒否メッセージ
     * @param rejectRedirectUrl 拒否時のリダイレクトURL
     * @param allowingIpAddresses 許可するクライアントIPアドレスのリスト
     * @param blockingIpAddresses 拒否するクライアントIPアドレスのリスト
     * @param checkOnlyClientIdIsZero クライアントIDが0の場合だけをチェック対象とするかの否か
     * @param checkOnlySameUrlCall 同一URL呼び出しだけをチェック対象とするか否か
     */
    public RepetitiveCallObservationSettingViewData(int instanceOid, int measureSecondTimeRange, int callCount, byte rejectType, String rejectMessage, String rejectRedirectUrl,
            List<String> allowingIpAddresses, List<String> blockingIpAddresses, boolean checkOnlyClientIdIsZero, boolean checkOnlySameUrlCall)
    {
        // Moves every non-address argument into one
        // RepetitiveCallObservationSettingExcludingAddress, so both constructors fill the same
        // three fields. The two address lists sit in the middle of this parameter list but are
        // passed separately.
        this(
            new RepetitiveCallObservationSettingExcludingAddress(
                instanceOid, measureSecondTimeRange, callCount,
                rejectType, rejectMessage, rejectRedirectUrl,
                checkOnlyClientIdIsZero, checkOnlySameUrlCall),
            allowingIpAddresses,
            blockingIpAddresses
        );
    }

    /**
     * constructor
     *
     * @param settingExcludingIpAddress 反復呼び出しの設定(IPアドレスを除く)
     * @param allowingIpAddresses 許可するクライアントIPアドレスのリスト
     * @param blockingIpAddresses 拒否するクライアントIPアドレスのリスト
     */
    public RepetitiveCallObservationSettingViewData(RepetitiveCallObservationSettingExcludingAddress settingExcludingIpAddress,
                                                    List<String> allowingIpAddresses,
                                                    List<String> blockingIpAddresses)
    {
        // All three references are stored as given; nothing here checks them for null or copies
        // the lists.
        this.settingExcludingIpAddress = settingExcludingIpAddress;
        this.allowingIpAddresses = allowingIpAddresses;
        this.blockingIpAddresses = blockingIpAddresses;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }

}
