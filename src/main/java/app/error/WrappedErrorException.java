package app.error;

/**
 * Exception with a message and a cause.
 */
public final class WrappedErrorException extends AppException {
    /**
     * Passes the message and cause through unchanged.
     */
    public WrappedErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
