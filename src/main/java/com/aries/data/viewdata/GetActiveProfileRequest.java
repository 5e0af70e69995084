/*
 * Immutable request that carries a session id, a thread hash and a transaction id together. No
 * field is checked, and toString delegates to ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class GetActiveProfileRequest implements Serializable {
    public final int sessionId;
    public final int threadHash;
    public final long transactionId;

    public GetActiveProfileRequest(int sessionId, int threadHash, long transactionId) {
        this.sessionId = sessionId;
        this.threadHash = threadHash;
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
