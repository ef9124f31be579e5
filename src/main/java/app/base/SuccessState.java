/*
 * Success variant of UiState carrying a store-finder UI model as data. Equality and the hash
 * depend only on that data, and null data hashes to 0.
 */
package app.base;

import app.content3.Checks;
import app.storefinder.StoreFinderUiModel;

public final class SuccessState extends UiState {
    public final Object data;

    /**
     * Nothing checks the model for null, so data may be null.
     */
    public SuccessState(StoreFinderUiModel storeFinderUiModel) {
        this.data = storeFinderUiModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SuccessState) {
            SuccessState successState = (SuccessState) obj;
            if (Checks.areEqual(this.data, successState.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        Object obj = this.data;
        hashCode = obj == null ? 0 : obj.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return ("Success(data=" + this.data + ")");
    }
}
