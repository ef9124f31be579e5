/*
 * Article-list screen state that wraps one AppException; equality, hash and text all come from
 * that error alone, as in ErrorState but under ArticleListScreenState.
 */
package app.articles;

import com.squareup.moshi.JsonAdapter;

import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorUiState extends ArticleListScreenState {
    public final AppException error;

    static {
        // Forces AppException's static initialisation
        JsonAdapter adapter = AppException.ERROR_ADAPTER;
    }

    public ErrorUiState(AppException error) {
        super();
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ErrorUiState)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.error, ((ErrorUiState)other).error)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null error, because hashCode is called directly while equals accepts null.
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        // Output reads Error(error=...), the same as ErrorState's, so printed values do not show
        // which of the two types they came from.
        StringBuilder builder = new StringBuilder("Error(error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
