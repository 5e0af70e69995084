/*
 * Carries the filter for remote call statistics: a list of remote call name keys, which may be
 * empty, and the grouping type. The constructor stores both references as given, type() hands the
 * grouping type to the StatisticGroupingSupportFilter contract, and toString delegates to
 * ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import com.aries.data.command.service.StatisticGroupingSupportFilter;
import com.aries.data.def.StatisticGroupingTypeDef;

import java.io.Serializable;
import java.util.List;

public class RemoteCallStatisticFilter implements Serializable, StatisticGroupingSupportFilter {
    /** リモートコール名キー : 空のリストを許容 */
    public final List<Integer> remoteCallNameKeysOrEmpty;
    /** 統計タイプ */
    public final StatisticGroupingTypeDef groupingType;

    /**
     * constructor
     *
     * @param remoteCallNameKeysOrEmpty リモートコール名キーのリスト : 空のリストを許容
     * @param groupingType 統計タイプ
     */
    public RemoteCallStatisticFilter(List<Integer> remoteCallNameKeysOrEmpty, StatisticGroupingTypeDef groupingType) {
        this.remoteCallNameKeysOrEmpty = remoteCallNameKeysOrEmpty;
        this.groupingType = groupingType;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }

    @Override
    public StatisticGroupingTypeDef type() {
        // The grouping type field is the only source for type(), so whatever the constructor
        // received, null included, is returned unchanged.
        return groupingType;
    }

}
