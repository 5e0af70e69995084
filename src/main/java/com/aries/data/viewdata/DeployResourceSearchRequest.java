/*
 * Lookup request for deploy resources by collect time and deploy event key, with an optional
 * resource name.
 */
package com.aries.data.viewdata;

import java.io.Serializable;

public class DeployResourceSearchRequest implements Serializable {

    public final long collectTime;
    public final long deployEventKey;
    public final String resourceName;

    /**
     * This two-argument form differs from the three-argument form only in setting resourceName to
     * null.
     */
    public DeployResourceSearchRequest(long collectTime, long deployEventKey) {
        this.collectTime = collectTime;
        this.deployEventKey = deployEventKey;
        this.resourceName = null;
    }

    public DeployResourceSearchRequest(long collectTime, long deployEventKey, String resourceName) {
        this.collectTime = collectTime;
        this.deployEventKey = deployEventKey;
        this.resourceName = resourceName;
    }
}
