/*
 * Steps an entry's quantity by one through its onQuantityChanged callback: kind 0 passes quantity
 * + 1 and any other kind passes quantity - 1, so 3 becomes 4 or 2.
 */
package app.shoppinglist.ui2

import app.repository.ShoppingListEntry

class QuantityStepper(
    val state: ShoppingListEntry,
    val kind: Int,
) : () -> Unit
{
    override fun invoke()
    {
        when (kind)
        {
            0 -> invokeStepper()
            else -> invokeStepper()
        }
    }

    fun invokeStepper()
    {
        when (kind)
        {
            0 -> (state.onQuantityChanged.callback as (Int) -> Unit)(state.item.quantity + 1)
            else -> (state.onQuantityChanged.callback as (Int) -> Unit)(state.item.quantity - 1)
        }
    }
}
