/*
 * View state that wraps one AppException; equality, hashing and printing all depend on that single
 * error.
 */
package app.articles;

import com.squareup.moshi.JsonAdapter;

import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ViewState {
    public final AppException error;

    static {
        // Forces AppException's static initialisation
        JsonAdapter adapter = AppException.ERROR_ADAPTER;
    }

    public ErrorState(AppException error) {
        super();
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ErrorState)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.error, ((ErrorState) other).error)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Throws if error is null, even though equals accepts a null error through
        // Intrinsics.areEqual.
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        // Prints under the label Error, the same text ErrorUiState produces.
        return "Error(error=" + this.error + ")";
    }
}
