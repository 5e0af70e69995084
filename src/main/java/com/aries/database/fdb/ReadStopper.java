package com.aries.database.fdb;

/**
 * Asked before each record of a scan whether the scan should stop.
 */
public interface ReadStopper {
    boolean isWantingStop();
}
