/*
 * Carries a hasNext flag, a double progress value and one piece of data of type T. toString prints
 * the three in that order through VarargsToString, and no range is enforced on progress.
 */
package com.aries.data.viewdata;

import aries.util.VarargsToString;

import java.io.Serializable;

public class PartialResponseBySession<T> implements Serializable {
    public final boolean hasNext;
    public final double progress;
    public final T partialData;

    public PartialResponseBySession(boolean hasNext, double progress, T partialData) {
        this.hasNext = hasNext;
        this.progress = progress;
        this.partialData = partialData;
    }

    @Override
    public String toString() {
        return VarargsToString.toString(hasNext, progress, partialData);
    }
}
