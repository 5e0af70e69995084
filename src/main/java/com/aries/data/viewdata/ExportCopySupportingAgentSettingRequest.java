/*
 * Immutable request naming one source instance by oid and the list of setting types for it. The
 * list is stored by reference, not copied, and toString delegates to ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class ExportCopySupportingAgentSettingRequest implements Serializable {
    public final Integer sourceInstanceOid;
    public final List<CopySupportingAgentSettingType> types;

    public ExportCopySupportingAgentSettingRequest(Integer sourceInstanceOid, List<CopySupportingAgentSettingType> types) {
        this.sourceInstanceOid = sourceInstanceOid;
        this.types = types;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
