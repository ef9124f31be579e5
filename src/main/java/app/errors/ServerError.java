/*
 * A stateless LoginError singleton. Every ServerError object equals any other, hashCode returns
 * one fixed constant and toString returns the name, so it works as a plain marker.
 */
package app.errors;

public final class ServerError extends LoginError {
    public static final ServerError INSTANCE = new ServerError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerError)) {
            return false;
        }
        ServerError serverError = (ServerError) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 985866600;
    }

    @Override
    public final String toString() {
        return "ServerError";
    }
}
