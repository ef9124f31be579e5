package app.repository;

/**
 * A row of the shopping list screen: a category Title, an item's ShoppingListEntry or the
 * CollapseCheckedHeader over the checked items.
 */
public abstract class ShoppingListRow {
}
