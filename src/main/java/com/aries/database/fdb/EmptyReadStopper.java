/*
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
package com.aries.database.fdb;

/**
 * Never stops a scan.
 */
public class EmptyReadStopper implements ReadStopper {
    public static final EmptyReadStopper INSTANCE = new EmptyReadStopper();

    public boolean isWantingStop() {
        return false;
    }
}
