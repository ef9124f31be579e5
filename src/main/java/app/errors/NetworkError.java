/*
 * A stateless LoginError singleton. Every NetworkError object equals any other, hashCode returns
 * one fixed constant and toString returns the name, so it works as a plain marker.
 */
package app.errors;

public final class NetworkError extends LoginError {
    public static final NetworkError INSTANCE = new NetworkError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkError)) {
            return false;
        }
        NetworkError networkError = (NetworkError) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1054215177;
    }

    @Override
    public final String toString() {
        return "NetworkError";
    }
}
