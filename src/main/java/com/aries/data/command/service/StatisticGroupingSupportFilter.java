package com.aries.data.command.service;

import com.aries.data.def.StatisticGroupingTypeDef;

/**
 * A filter that tells the level its statistics are grouped by.
 */
public interface StatisticGroupingSupportFilter {
    StatisticGroupingTypeDef type();
}
