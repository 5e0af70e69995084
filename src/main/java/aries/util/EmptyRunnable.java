package aries.util;

/**
 * A Runnable that does nothing.
 */
public class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override
    public void run() {
    }
}
