/*
 * PointsState subtype that carries a LimitState mode. Two Limits are equal only when they hold the
 * same mode reference.
 */
package app.content2;

import widgets.LimitState;

public final class Limit extends PointsState {
    public final LimitState mode;

    public Limit(LimitState mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Limit)) {
            return false;
        }
        return this.mode == ((Limit) obj).mode;
    }

    @Override
    public final int hashCode() {
        // mode must be non-null here. A LimitAndPass with the same mode hashes alike, yet the
        // instanceof check keeps the two unequal.
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "Limit(mode=" + this.mode + ")";
    }
}
