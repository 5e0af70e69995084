/*
 * Holds one deploy resource in two parts. The constructor builds a nested
 * DeployResourceExcludingContentsAndBinaryResource from the metadata arguments. The text contents
 * and an optional binary payload are kept directly on this object, so the nested metadata can be
 * read on its own.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class DeployResource implements Serializable {
    public final DeployResourceExcludingContentsAndBinaryResource partExcludingContentsAndBinaryResource;
    public final String contentsExceptTypeOfClass;
    public final byte[] binaryResourceTypeOfClassOrNull;

    /**
     * Seven of the nine arguments are forwarded to the nested object. The byte array is stored by
     * reference, so later changes to it show through.
     */
    public DeployResource(short instanceId, long collectTime, long deployEventKey, long lastModified, String resourceName, String contentsExceptTypeOfClass, byte resourceType, byte resourceStatus, byte[] binaryResourceTypeOfClassOrNull) {
        this.partExcludingContentsAndBinaryResource = new DeployResourceExcludingContentsAndBinaryResource(instanceId, collectTime, deployEventKey, lastModified, resourceName, resourceType, resourceStatus);
        this.contentsExceptTypeOfClass = contentsExceptTypeOfClass;
        this.binaryResourceTypeOfClassOrNull = binaryResourceTypeOfClassOrNull;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
