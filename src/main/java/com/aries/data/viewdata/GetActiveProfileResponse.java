/*
 * Pairs a byte result code with an optional Data payload. Data in turn holds an active flag and an
 * array of PiData, and both levels print through ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import com.aries.data.lang.profile.PiData;

import java.io.Serializable;

public class GetActiveProfileResponse implements Serializable {
    public static class Data implements Serializable {
        public final boolean active;
        /**
         * The array reference is stored as passed, so later changes the caller makes to it show
         * through here.
         */
        public final PiData[] profilesOrEmpty;

        public Data(boolean active, PiData[] profilesOrEmpty) {
            this.active = active;
            this.profilesOrEmpty = profilesOrEmpty;
        }

        @Override
        public String toString() {
            return ObjectToStringV2.toString(this);
        }
    }

    public final byte simpleAgentCallResultCode;
    public final Data resultOrNull;


    /**
     * The parameter dataOrNull is stored in the field resultOrNull, and null is accepted.
     */
    public GetActiveProfileResponse(byte simpleAgentCallResultCode, Data dataOrNull) {

        this.simpleAgentCallResultCode = simpleAgentCallResultCode;
        this.resultOrNull = dataOrNull;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
