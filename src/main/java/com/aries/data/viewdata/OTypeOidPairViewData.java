/*
 * Value type for an otype and oid pair. Its equals and hashCode let it serve as a map key or a set
 * member.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class OTypeOidPairViewData implements Serializable {
    public final byte oType;
    public final int oid;

    public OTypeOidPairViewData(byte oType, int oid) {
        this.oType = oType;
        this.oid = oid;
    }

    @Override
    public int hashCode() {
        // The byte is sign-extended before the XOR. oType 1 with oid 3 gives 2, and so does oType
        // 3 with oid 1, while oType -1 gives ~oid. Pairs that are equal always hash alike.
        return this.oType ^ this.oid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OTypeOidPairViewData) {
            OTypeOidPairViewData that = (OTypeOidPairViewData) obj;
            return this.oType == that.oType && this.oid == that.oid;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
