/*
 * Draws a list action row from its text and icon resources, color and click handler. It passes the
 * captured changed flags with bit 0 set, through updateChangedFlags, along with the defaults mask.
 */
package app.shoppinglist.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.shoppinglist.ui.listActionRow

class ShoppingSectionComposable(
    val textRes: Int,
    val iconRes: Int,
    val color: Long,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit
{
    override fun invoke(p1: Composer, p2: Int)
    {
        listActionRow(textRes, iconRes, color, onClick, p1, updateChangedFlags(changed or 1), defaults)
    }
}
