/*
 * Adapts an entry's callbacks to a single Any?-taking lambda chosen by kind. Kind 0 reads p as a
 * DismissValue: anything other than Default calls onDismissed and returns true, while Default
 * returns false. Kind 1 calls onChecked, and other kinds pass p as an Int to onQuantityChanged, so
 * 2.0 becomes 2.
 */
package app.shoppinglist.ui2

import androidx.compose.material.DismissValue
import app.repository.ShoppingListEntry

class ShoppingListCallbacks(val entry: ShoppingListEntry, val kind: Int) : (Any?) -> Any
{
    override fun invoke(p: Any?): Any
    {
        return when (kind)
        {
            0 ->
            {
                if (p as DismissValue != DismissValue.Default)
                {
                    (entry.onDismissed.callback as () -> Unit)()
                    true
                } else
                {
                    false
                }
            }
            1 ->
            {
                (entry.onChecked.callback as () -> Unit)()
                Unit
            }
            else ->
            {
                (entry.onQuantityChanged.callback as (Int) -> Unit)((p as Number).toInt())
                Unit
            }
        }
    }
}
