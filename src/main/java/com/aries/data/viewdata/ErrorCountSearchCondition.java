/*
 * Wraps an error list condition together with an interval in minutes for counting errors over
 * time. Neither value is checked, so a null condition or a zero interval is stored as is.
 */
package com.aries.data.viewdata;

import java.io.Serializable;

public class ErrorCountSearchCondition implements Serializable {


    public final ErrorListSearchCondition listCondition;
    public final long intervalInMinute;

    public ErrorCountSearchCondition(ErrorListSearchCondition listCondition, long intervalInMinute) {
        this.listCondition = listCondition;
        this.intervalInMinute = intervalInMinute;
    }
}
