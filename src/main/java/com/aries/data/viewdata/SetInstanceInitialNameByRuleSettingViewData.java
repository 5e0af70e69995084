/*
 * Holds the setting for giving instances an initial name by rule: a byte giving the rule type, and
 * a flag for whether a name set in the configuration may be overwritten. Both are primitives
 * stored as given.
 */
package com.aries.data.viewdata;

import java.io.Serializable;

public class SetInstanceInitialNameByRuleSettingViewData implements Serializable {
    /** インスタンス初期名 規則のタイプ */
    public final byte instanceInitialNameRuleType;

    /** 構成で設定された名前を上書き可能かどうか */
    public final boolean overwriteConfiguredName;

    /**
     * constructor
     *
     * @param instanceInitialNameRuleType インスタンス初期名 規則のタイプ
     * @param overwriteConfiguredName 構成で設定された名前を上書き可能かどうか
     */
    public SetInstanceInitialNameByRuleSettingViewData(byte instanceInitialNameRuleType, boolean overwriteConfiguredName)
    {
        this.instanceInitialNameRuleType = instanceInitialNameRuleType;
        this.overwriteConfiguredName = overwriteConfiguredName;
    }

}
