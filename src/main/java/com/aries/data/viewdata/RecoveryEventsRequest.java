/*
 * Immutable request naming one object by otype and oid, with a list of long event keys. The list
 * is kept by reference and printed through ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class RecoveryEventsRequest implements Serializable {
    public final byte otype;
    public final int oid;
    public final List<Long> eventKeys;

    public RecoveryEventsRequest(byte otype, int oid, List<Long> eventKeys) {
        this.otype = otype;
        this.oid = oid;
        this.eventKeys = eventKeys;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
