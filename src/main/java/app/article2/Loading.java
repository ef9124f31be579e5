/*
 * Stateless CodeVoucherState shared through instance; any two Loading objects compare equal, so
 * hashCode returns one fixed constant that agrees with that.
 */
package app.article2;

public final class Loading implements CodeVoucherState {
    public static final Loading instance = new Loading();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 436625277;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
