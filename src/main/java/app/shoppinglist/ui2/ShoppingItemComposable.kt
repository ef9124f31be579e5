/*
 * Draws one shopping list entry, where kind picks entryRow (0) or entryRowContent (any other
 * value). The two public constructors take the same values in different orders, and that order
 * alone sets the kind. invoke forwards to content, which passes the captured changed flags,
 * adjusted by updateChangedFlags, along with defaults.
 */
package app.shoppinglist.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.repository.ShoppingListEntry
import app.shoppinglist.ui.entryRow
import app.shoppinglist.ui.entryRowContent

class ShoppingItemComposable private constructor(
    val kind: Int,
    val entry: ShoppingListEntry,
    val modifier: Modifier,
    val enabled: Boolean,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit
{
    constructor(
        entry: ShoppingListEntry,
        modifier: Modifier,
        enabled: Boolean,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, entry, modifier, enabled, onEdit, onDelete, changed, defaults)

    constructor(
        entry: ShoppingListEntry,
        enabled: Boolean,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : this(1, entry, modifier, enabled, onEdit, onDelete, changed, defaults)

    override fun invoke(p1: Composer, p2: Int)
    {
        content(p1, p2)
    }

    fun content(composer: Composer, flags: Int)
    {
        when (kind)
        {
            // or 1 sets only bit 0 before updateChangedFlags: changed 0 becomes 1, 6 becomes 7,
            // and 7 stays 7.
            0 -> entryRow(updateChangedFlags(changed or 1), defaults, composer, modifier, entry, onEdit, onDelete, enabled)
            else -> entryRowContent(updateChangedFlags(changed or 1), defaults, composer, modifier, entry, onEdit, onDelete, enabled)
        }
    }
}
