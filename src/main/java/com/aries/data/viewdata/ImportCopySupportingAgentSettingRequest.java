/*
 * Immutable request pairing a list of target instance oids with a map from setting type to raw
 * bytes. Both collections, and the byte arrays inside the map, are kept by reference, so later
 * changes by the caller show through.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ImportCopySupportingAgentSettingRequest implements Serializable {
    public final List<Integer> instanceOids;
    public final Map<CopySupportingAgentSettingType, byte[]> settings;

    public ImportCopySupportingAgentSettingRequest(List<Integer> instanceOids, Map<CopySupportingAgentSettingType, byte[]> settings) {
        this.instanceOids = instanceOids;
        this.settings = settings;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
