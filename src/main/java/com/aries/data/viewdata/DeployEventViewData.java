/*
 * Describes one deploy event for an instance: its collect time, key, time range, the file
 * involved, and that file's current and previous size and last-modified time. The three
 * constructors differ only in how the file fields and the modified flag are filled. The deprecated
 * one sets them all to zero, and the ten-argument one derives modified from the before and after
 * values. The eleven-argument one lets firstDeploy force modified to true.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class DeployEventViewData implements Serializable {
    public final short instanceId;
    public final long collectTime;
    public final long key;
    public final long startTime;
    public final long endTime;

    public final String fileName;

    public final long fileSize;
    public final long fileBeforeSize;
    public final long fileLastModified;
    public final long fileBeforeLastModified;
    public final boolean modified;

    /**
     * All file sizes and times are zero here and modified is false, so an event built this way
     * never reports a change.
     */
    @Deprecated
    public DeployEventViewData(long collectTime, long key, long startTime, long endTime, String fileName, short instanceId) {
        this.collectTime = collectTime;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileName = fileName;
        this.instanceId = instanceId;

        this.fileSize = 0L;
        this.fileBeforeSize = 0L;
        this.fileLastModified = 0L;
        this.fileBeforeLastModified = 0L;
        this.modified = false;
    }

    public DeployEventViewData(long collectTime, long key, long startTime, long endTime, String fileName, short instanceId, long fileSize, long fileBeforeSize, long fileLastModified, long fileBeforeLastModified) {
        this.collectTime = collectTime;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileName = fileName;
        this.instanceId = instanceId;

        this.fileSize = fileSize;
        this.fileBeforeSize = fileBeforeSize;
        this.fileLastModified = fileLastModified;
        this.fileBeforeLastModified = fileBeforeLastModified;
        // modified is true when the timestamp or the size differs. For example, times 100 vs 200
        // with sizes 50 vs 50 give true; times 100 vs 100 with sizes 50 vs 50 give false.
        this.modified = this.fileLastModified != this.fileBeforeLastModified || this.fileSize != this.fileBeforeSize;
    }

    /**
     * With firstDeploy true, modified is true even when before and after match. For example, sizes
     * 50 and 50 with times 100 and 100 still give true, while the same values with firstDeploy
     * false give false.
     */
    public DeployEventViewData(long collectTime, long key, long startTime, long endTime, String fileName, short instanceId, long fileSize, long fileBeforeSize, long fileLastModified, long fileBeforeLastModified, boolean firstDeploy) {
        this.collectTime = collectTime;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileName = fileName;
        this.instanceId = instanceId;

        this.fileSize = fileSize;
        this.fileBeforeSize = fileBeforeSize;
        this.fileLastModified = fileLastModified;
        this.fileBeforeLastModified = fileBeforeLastModified;
        if (firstDeploy) {
            this.modified = true;
        } else {
            this.modified = this.fileLastModified != this.fileBeforeLastModified || this.fileSize != this.fileBeforeSize;
        }
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
