package com.aries.data.def;

/**
 * The levels statistics are grouped by.
 */
public enum StatisticGroupingTypeDef {
    INSTANCE,
    BUSINESS,
    DOMAIN
}
