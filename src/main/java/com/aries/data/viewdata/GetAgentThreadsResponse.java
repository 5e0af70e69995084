/*
 * Immutable response holding three thread counts and a list of AgentThread entries. startedCount
 * is a long, while currentCount and deadlockCount are ints. Nothing here ties currentCount to the
 * size of the list.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.List;

public class GetAgentThreadsResponse implements Serializable {
    public final long startedCount;
    public final int currentCount;
    public final int deadlockCount;
    public final List<AgentThread> threads;

    public GetAgentThreadsResponse(long startedCount, int currentCount, int deadlockCount, List<AgentThread> threads) {
        this.startedCount = startedCount;
        this.currentCount = currentCount;
        this.deadlockCount = deadlockCount;
        this.threads = threads;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
