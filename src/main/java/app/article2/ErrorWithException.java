/*
 * CartState that carries a non-null AppException; equality and hashing go through that exception
 * alone.
 */
package app.article2;

import app.error.AppException;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorWithException extends CartState {
    public final AppException exception;

    static {
        // Reading this static field makes the JVM initialize AppException whenever this class is
        // initialized.
        JsonAdapter jsonAdapter = AppException.ERROR_ADAPTER;
    }

    public ErrorWithException(AppException appException) {
        Intrinsics.checkNotNullParameter(appException, "exception");
        this.exception = appException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorWithException)) {
            return false;
        }
        ErrorWithException errorWithException = (ErrorWithException) obj;
        return Intrinsics.areEqual(this.exception, errorWithException.exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    /**
     * Prints as Error(exception=...), not under the class name, so its output shares the Error
     * prefix with ErrorWithMessage.
     */
    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
