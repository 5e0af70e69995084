package com.aries.data.command;

import java.util.Set;

/**
 * The objects of one type to search, by oid; a null set names no oids.
 */
public class OidFilter {
    public final byte otype;
    public final Set<Integer> oidsOrNull;

    public OidFilter(byte otype, Set<Integer> oidsOrNull) {
        this.otype = otype;
        this.oidsOrNull = oidsOrNull;
    }
}
