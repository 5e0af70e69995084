/*
 * Callback for INDEXTimeV2.read; returning false stops the scan.
 */
package com.aries.database.xdb;

public interface INDEXTimeV2Visitor {
    boolean visitAndGetContinuity(long time, long value);
}
