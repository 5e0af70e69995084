/*
 * Immutable search request for deploy events: a time window, a list of event keys, a file name and
 * a list of instance oids. No field is checked, so nulls, and an end time before the start time,
 * are kept unchanged.
 */
package com.aries.data.viewdata;

import java.io.Serializable;
import java.util.List;

public class DeployEventSearchViewData implements Serializable {

    public final long startTime;
    public final long endTime;

    public final List<Long> keysOrEmpty;
    public final String fileName;
    public final List<Integer> instanceOids;

    public DeployEventSearchViewData(long startTime, long endTime, List<Long> keysOrEmpty, String fileName, List<Integer> instanceOids) {
        this.startTime = startTime;
        this.endTime = endTime;

        this.keysOrEmpty = keysOrEmpty;
        this.fileName = fileName;
        this.instanceOids = instanceOids;
    }

}
