package aries.exception;

/**
 * An unchecked I/O failure.
 */
public class AriesIOException extends RuntimeException {
    public AriesIOException(String message) {
        super(message);
    }
}
