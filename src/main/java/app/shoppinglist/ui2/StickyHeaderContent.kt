/*
 * Draws a list title inside a lazy item. Kind 0 casts header to ItemTitle for itemTitle, and any
 * other kind casts it to HeaderTitle for headerTitle. A header of the other type throws
 * ClassCastException.
 */
package app.shoppinglist.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.repository.HeaderTitle
import app.repository.ItemTitle
import app.repository.Title
import app.shoppinglist.ui.headerTitle
import app.shoppinglist.ui.itemTitle

class StickyHeaderContent(
    val header: Title,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit
{
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int)
    {
        when (kind)
        {
            0 ->
            {
                // Skips the group when the flags masked by 0x51 equal 0x10 and the composer is
                // skipping; flags 0x10 skip and 0x11 redraw.
                if ((p3 and 0x51) == 0x10 && p2.skipping)
                {
                    p2.skipToGroupEnd()
                } else
                {
                    itemTitle(header as ItemTitle, p2, 0)
                }
            }
            else ->
            {
                if ((p3 and 0x51) == 0x10 && p2.skipping)
                {
                    p2.skipToGroupEnd()
                } else
                {
                    headerTitle(header as HeaderTitle, null, p2, 0, 2)
                }
            }
        }
    }
}
