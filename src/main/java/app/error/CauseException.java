package app.error;

/** Exception that takes its message from the underlying cause. */
public final class CauseException extends AppException {
    public CauseException(Throwable cause) {
        // The cause must be non-null; its message may be null.
        super(cause.getMessage(), cause);
    }
}
