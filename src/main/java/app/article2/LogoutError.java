/*
 * LogoutResult with no data, shared through instance; any two LogoutError objects are equal, and
 * hashCode is one fixed constant so it agrees with equals.
 */
package app.article2;

public final class LogoutError implements LogoutResult {
    public static final LogoutError instance = new LogoutError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1204081802;
    }

    @Override
    public final String toString() {
        return "LogoutError";
    }
}
