/*
 * Sends errors and warnings to standard error.
 */
package aries.logger;

/**
 * Writes to standard error.
 */
public class CommonLogger {
    public static void error(Throwable t) {
        t.printStackTrace();
    }

    public static void warn(String message) {
        System.err.println(message);
    }
}
