/*
 * Wraps one PLCSettingItemViewData with an int sequence number; it has no toString override and
 * does no checks.
 */
package com.aries.data.viewdata;

import java.io.Serializable;

public class PLCSettingUpdateViewData implements Serializable {
    public final int sequence;
    public final PLCSettingItemViewData settingItem;

    public PLCSettingUpdateViewData(int sequence, PLCSettingItemViewData settingItem) {
        this.sequence = sequence;
        this.settingItem = settingItem;
    }
}
