/*
 * Search state that carries an AppException; it compares, hashes and prints by that exception
 * alone.
 */
package app.search;

import com.squareup.moshi.JsonAdapter;

import app.error.AppException;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends StateEvent {

    public final AppException error;

    // Reading the adapter makes AppException initialize together with this class.
    static {
        JsonAdapter adapter = AppException.ERROR_ADAPTER;
    }

    /**
     * Rejects a null error, so equals and hashCode can rely on it.
     */
    public ErrorState(AppException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState that = (ErrorState) other;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: two states holding equal errors get the same hash.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
