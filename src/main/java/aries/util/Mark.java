package aries.util;

/**
 * The moment it was created.
 */
public class Mark {
    private final long time = System.currentTimeMillis();

    /**
     * Milliseconds since this mark was taken.
     */
    public long getDuration() {
        return System.currentTimeMillis() - time;
    }
}
