package com.aries.data.command;

import com.aries.data.viewdata.TimeRangeViewData;

/**
 * Takes the time range out of a search condition.
 */
public interface TimeRangeExtractor<T> {
    TimeRangeViewData extract(T condition);
}
