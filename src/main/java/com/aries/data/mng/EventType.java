package com.aries.data.mng;

/**
 * The kinds of event.
 */
public enum EventType {
    ERROR,
    METRIC,
    METRIC_COMPARE
}
