/*
 * Success variant of Result that wraps a payload, which may be null, and compares, hashes and
 * prints by it.
 */
package network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends Result {
    public final Object data;

    /**
     * The parameter is Serializable while the field is Object, and no null check is made, so null
     * is an accepted payload.
     */
    public SuccessResult(Serializable data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((SuccessResult) object).data);
    }

    @Override
    public final int hashCode() {
        Object data = this.data;
        // A null payload hashes to 0. Otherwise the payload's own hash is returned with no extra
        // mixing.
        int n = data == null ? 0 : data.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Success(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
