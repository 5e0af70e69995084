/*
 * Immutable metadata for one deploy resource: the owning instance, collect time, deploy event key,
 * last-modified time, resource name, and byte type and status codes. DeployResource builds one of
 * these inside its own constructor, but the class can also be created directly.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class DeployResourceExcludingContentsAndBinaryResource implements Serializable {
    public final short instanceId;
    public final long collectTime;
    public final long deployEventKey;
    public final long lastModified;
    public final String resourceName;
    public final byte resourceType;
    /**
     * Type and status are raw byte codes; the constructor stores them without checking them
     * against any set of allowed values.
     */
    public final byte resourceStatus;

    public DeployResourceExcludingContentsAndBinaryResource(short instanceId, long collectTime, long deployEventKey, long lastModified, String resourceName, byte resourceType, byte resourceStatus) {
        this.instanceId = instanceId;
        this.collectTime = collectTime;
        this.deployEventKey = deployEventKey;
        this.lastModified = lastModified;
        this.resourceName = resourceName;
        this.resourceType = resourceType;
        this.resourceStatus = resourceStatus;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
