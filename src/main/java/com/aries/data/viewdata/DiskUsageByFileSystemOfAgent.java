/*
 * Disk usage of one file system as reported by an agent, kept both as flat numbers and as a
 * DiskOrPartition object. One constructor takes the numbers and builds the object from them. The
 * other takes the object and reads the numbers from it.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class DiskUsageByFileSystemOfAgent implements Serializable {

    public final String fileSystem;
    public final long free;
    public final long available;
    public final long used;
    public final long total;
    public final String platformVersion;

    public final DiskOrPartition diskOrPartition;

    /**
     * Here used is stored as given and is not checked against total and free.
     */
    public DiskUsageByFileSystemOfAgent(String fileSystem, long free, long available, long used, long total, String platformVersion) {
        this.fileSystem = fileSystem;
        this.free = free;
        this.available = available;
        this.used = used;
        this.total = total;
        this.platformVersion = platformVersion;

        // The DiskOrPartition arguments go in the order name, total, free, available, which
        // differs from the field order.
        this.diskOrPartition = new DiskOrPartition(fileSystem, total, free, available);
    }

    public DiskUsageByFileSystemOfAgent(DiskOrPartition diskOrPartition, String platformVersion) {
        this.fileSystem = diskOrPartition.getName();
        this.free = diskOrPartition.getUnallocatedSpace();
        this.available = diskOrPartition.getUsableSpace();
        this.total = diskOrPartition.getTotalSpace();
        // Here used is derived rather than passed in: with total 500 and free 120 it is 380. free
        // comes from the unallocated space, not the usable space.
        this.used = total - free;
        this.platformVersion = platformVersion;

        this.diskOrPartition = diskOrPartition;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
