/*
 * Tab state carrying a non-null AppException. Equality and hashCode depend only on that exception,
 * so two error states holding equal exceptions compare equal, and toString prints
 * Error(exception=...).
 */
package app.tabs;

import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends TabState {
    public final AppException exception;

    public ErrorState(AppException exception) {
        super();
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.exception, ((ErrorState) other).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
