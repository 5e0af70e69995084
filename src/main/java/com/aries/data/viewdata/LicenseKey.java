/*
 * Immutable holder of seven license fields, all kept as strings, including the start and end
 * times, the count and the IP addresses. Nothing here parses or validates them, so any caller that
 * needs numbers or times must convert them itself.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;

public class LicenseKey implements Serializable {

    public final String key;
    public final String startTime;
    public final String endTime;
    public final String agentIp;
    public final String count;
    public final String serverIp;
    public final String fileName;

    public LicenseKey(String key, String startTime, String endTime, String agentIp, String count, String serverIp, String fileName) {
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.agentIp = agentIp;
        this.count = count;
        this.serverIp = serverIp;
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
