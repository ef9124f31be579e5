/*
 * Each entry maps an item to a Comparable key: UNCHECKED yields whether categoryName is non-blank,
 * MARKED whether sku is null, VALUE the creationDate.
 */
package app.repository

import app.shoppinglist.db.ShoppingListItem

enum class ItemPredicate(private val predicate: (ShoppingListItem) -> Comparable<*>) : (ShoppingListItem) -> Comparable<*> {
    UNCHECKED(predicate = { !it.categoryName.isBlank() }),
    MARKED(predicate = { it.sku == null }),
    VALUE(predicate = ShoppingListItem::creationDate);

    override operator fun invoke(item: ShoppingListItem) = predicate(item)
}
