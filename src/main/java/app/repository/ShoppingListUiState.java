package app.repository;

/**
 * What the shopping list screen shows: Empty, or Success with its rows.
 */
public abstract class ShoppingListUiState {
}
