/*
 * Immutable wrapper around a map from memory area name to a long GC time value. The map is stored
 * by reference and printed through ObjectToStringV2.
 */
package com.aries.data.viewdata;

import aries.util.ObjectToStringV2;

import java.io.Serializable;
import java.util.Map;

public class GcTimeByMemoryArea implements Serializable {
    public final Map<String, Long> memoryAreaNameGcTimePair;

    public GcTimeByMemoryArea(Map<String, Long> memoryAreaNameGcTimePair) {
        this.memoryAreaNameGcTimePair = memoryAreaNameGcTimePair;
    }

    @Override
    public String toString() {
        return ObjectToStringV2.toString(this);
    }
}
