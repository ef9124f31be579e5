package app.shoppinglist.db

import java.time.LocalDateTime

/**
 * A new unchecked item created now; icon and sku default to none and quantity to 1.
 */
fun ShoppingListItem(
    id: String,
    text: String,
    isUserInput: Boolean,
    icon: String? = null,
    categoryName: String,
    sku: String? = null,
    quantity: Int = 1,
): ShoppingListItem =
    ShoppingListItem(id, text, isUserInput, icon, false, categoryName, sku, quantity, LocalDateTime.now())

/** A copy with the given fields replaced. */
fun ShoppingListItem.copy(
    id: String = this.id,
    text: String = this.text,
    isUserInput: Boolean = this.isUserInput,
    icon: String? = this.icon,
    isChecked: Boolean = this.isChecked,
    categoryName: String = this.categoryName,
    sku: String? = this.sku,
    quantity: Int = this.quantity,
    creationDate: LocalDateTime = this.creationDate,
): ShoppingListItem =
    ShoppingListItem(id, text, isUserInput, icon, isChecked, categoryName, sku, quantity, creationDate)
