/*
 * Same shape as GetRecentDetailHeapUsageRequest, an instance oid and a previous snapshot id
 * string, but it prints through ObjectToStringV2. Neither field is validated.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class GetRecentGcTimeDiffByMemoryAreaRequest implements Serializable {
    public final int instanceOid;
    public final String previousSnapshotIdOrEmpty;

    public GetRecentGcTimeDiffByMemoryAreaRequest(int instanceOid, String previousSnapshotIdOrEmpty) {
        this.instanceOid = instanceOid;
        this.previousSnapshotIdOrEmpty = previousSnapshotIdOrEmpty;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
