/*
 * Loading variant of UiState whose only constructor leaves data and message null. Every instance
 * therefore equals every other, and each hashes to 0.
 */
package app.base;

import app.content3.Checks;

public final class LoadingState extends UiState {
    public final Object data;
    public final String message;

    public LoadingState() {
        this.data = null;
        this.message = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        if (!Checks.areEqual(this.data, loadingState.data)) {
            return false;
        }
        if (!Checks.areEqual(this.message, loadingState.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int m;
        int hashCode;
        Object obj = this.data;
        // Computes data*31 + message, with null counting as 0; for the null fields set here this
        // gives 0*31 + 0 = 0.
        m = (obj != null ? obj.hashCode() : 0) * 31;
        hashCode = this.message != null ? this.message.hashCode() : 0;
        return m + hashCode;
    }

    @Override
    public String toString() {
        return ("Loading(data=" + this.data + ", msg=" + this.message + ")");
    }
}
