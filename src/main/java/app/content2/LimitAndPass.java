/*
 * PointsState subtype that carries a LimitState mode, compared by reference. The instanceof check
 * means it never equals a Limit holding the same mode.
 */
package app.content2;

import widgets.LimitState;

public final class LimitAndPass extends PointsState {
    public final LimitState mode;

    public LimitAndPass(LimitState mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitAndPass)) {
            return false;
        }
        return this.mode == ((LimitAndPass) obj).mode;
    }

    @Override
    public final int hashCode() {
        // mode must be non-null for this call; equal modes give equal hashes, which keeps hashCode
        // consistent with equals.
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "LimitAndPass(mode=" + this.mode + ")";
    }
}
