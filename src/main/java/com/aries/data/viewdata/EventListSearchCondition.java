/*
 * Filter for listing events. It holds the error types, whether metric and metric-compare events
 * are included, the levels, the show-alert and external-notification filter flags, and an
 * alive-only flag. The two constructors differ only in includeMetricCompareEvent, which the
 * shorter one fixes at false.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class EventListSearchCondition implements Serializable {


    /**
     * Both lists are kept by reference and are not checked for null or emptiness.
     */
    public final List<Short> errorTypes;
    public final boolean includeMetricEvent;
    public final boolean includeMetricCompareEvent;
    public final List<Byte> levels;
    public final boolean filterByShowAlertFlag;
    public final boolean filterBySendExternalNotificationFlag;
    public final boolean includeOnlyAlive;

    /**
     * In this six-argument form includeMetricCompareEvent is always false, so a condition that
     * includes metric-compare events needs the seven-argument form.
     */
    public EventListSearchCondition(List<Short> errorTypes, boolean includeMetricEvent, List<Byte> levels, boolean filterByShowAlertFlag, boolean filterBySendExternalNotificationFlag, boolean includeOnlyAlive) {
        this.errorTypes = errorTypes;
        this.includeMetricEvent = includeMetricEvent;
        this.includeMetricCompareEvent = false;
        this.levels = levels;
        this.filterByShowAlertFlag = filterByShowAlertFlag;
        this.filterBySendExternalNotificationFlag = filterBySendExternalNotificationFlag;
        this.includeOnlyAlive = includeOnlyAlive;
    }

    /**
     * In this form includeMetricCompareEvent sits between includeMetricEvent and levels. This
     * places two boolean arguments next to each other, and swapping them still compiles.
     */
    public EventListSearchCondition(List<Short> errorTypes, boolean includeMetricEvent, boolean includeMetricCompareEvent, List<Byte> levels, boolean filterByShowAlertFlag, boolean filterBySendExternalNotificationFlag, boolean includeOnlyAlive) {
        this.errorTypes = errorTypes;
        this.includeMetricEvent = includeMetricEvent;
        this.includeMetricCompareEvent = includeMetricCompareEvent;

        this.levels = levels;
        this.filterByShowAlertFlag = filterByShowAlertFlag;
        this.filterBySendExternalNotificationFlag = filterBySendExternalNotificationFlag;
        this.includeOnlyAlive = includeOnlyAlive;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
