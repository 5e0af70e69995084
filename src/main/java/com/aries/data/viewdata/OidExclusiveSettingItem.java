/*
 * Pairs a list of instance oids with one setting of type T. The constructor parameter setting is
 * stored as serializableSetting.
 */
package com.aries.data.viewdata;

import java.io.Serializable;
import java.util.List;

public class OidExclusiveSettingItem<T> implements Serializable {
    public final List<Integer> instanceOids;
    public final T serializableSetting;

    public OidExclusiveSettingItem(List<Integer> instanceOids, T setting) {
        this.instanceOids = instanceOids;
        serializableSetting = setting;
    }
}
