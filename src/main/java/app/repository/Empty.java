/*
 * Screen state with no rows, held in one shared instance; any two Empty objects are equal and
 * share a fixed hash.
 */
package app.repository;

public final class Empty extends ShoppingListUiState {
    public static final Empty instance = new Empty();

    public Empty() {
        super();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Empty;
    }

    @Override
    public final int hashCode() {
        return 1226925115;
    }

    public final String toString() {
        return "Empty";
    }
}
