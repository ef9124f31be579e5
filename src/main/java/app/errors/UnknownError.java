/*
 * A stateless LoginError singleton. Every UnknownError object equals any other, hashCode returns
 * one fixed constant and toString returns the name, so it works as a plain marker.
 */
package app.errors;

public final class UnknownError extends LoginError {
    public static final UnknownError INSTANCE = new UnknownError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownError)) {
            return false;
        }
        UnknownError unknownError = (UnknownError) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1940951899;
    }

    @Override
    public final String toString() {
        return "UnknownError";
    }
}
