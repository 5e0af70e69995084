/*
 * Pairs an event list condition with an interval in minutes and a createNotExistDataSection flag,
 * all stored as passed.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class EventCountSearchCondition implements Serializable {


    public final EventListSearchCondition listCondition;
    /**
     * The interval is a long and is not checked, so a zero or negative value is kept.
     */
    public final long intervalInMinute;
    public final boolean createNotExistDataSection;


    public EventCountSearchCondition(EventListSearchCondition listCondition, long intervalInMinute, boolean createNotExistDataSection) {
        this.listCondition = listCondition;
        this.intervalInMinute = intervalInMinute;
        this.createNotExistDataSection = createNotExistDataSection;

    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
