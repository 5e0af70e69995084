package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

/**
 * Sizes of one disk or partition: free is the unallocated space, available the space usable by
 * the agent.
 */
public class DiskOrPartition implements Serializable {
    private final String name;
    private final long total;
    private final long free;
    private final long available;

    public DiskOrPartition(String name, long total, long free, long available) {
        this.name = name;
        this.total = total;
        this.free = free;
        this.available = available;
    }

    public String getName() {
        return name;
    }

    public long getTotalSpace() {
        return total;
    }

    public long getUnallocatedSpace() {
        return free;
    }

    public long getUsableSpace() {
        return available;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
