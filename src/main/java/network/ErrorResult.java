/*
 * Failure variant of Result that wraps an exception and compares, hashes and prints by that
 * exception.
 */
package network;

import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends Result {
    public final Throwable throwable;

    /**
     * Null is rejected by checkNotNullParameter, which is why hashCode can dereference the field
     * without a check. The field is typed Throwable, but only AppException can be passed in.
     */
    public ErrorResult(AppException throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((ErrorResult) object).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error(throwable=");
        stringBuilder.append(this.throwable);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
