/*
 * Stateless CodeVoucherState; every Idle equals every other, so hashCode returns one fixed
 * constant to stay consistent with equals.
 */
package app.article2;

public final class Idle implements CodeVoucherState {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Idle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1008816435;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
