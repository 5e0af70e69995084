/*
 * Immutable request for one instance oid plus a previous snapshot id string. Unlike most
 * neighbouring classes, its toString uses ObjectToString rather than ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToString;

import java.io.Serializable;

public class GetRecentDetailHeapUsageRequest implements Serializable {
    public final int instanceOid;
    public final String previousSnapshotIdOrEmpty;

    public GetRecentDetailHeapUsageRequest(int instanceOid, String previousSnapshotIdOrEmpty) {
        this.instanceOid = instanceOid;
        this.previousSnapshotIdOrEmpty = previousSnapshotIdOrEmpty;
    }

    @Override
    public String toString() {
        return ObjectToString.toString(this);
    }
}
