/*
 * Reads colour ints from resource ids or theme attributes through ContextCompat.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The colour the theme gives the attribute. */
fun Context.resolveColorAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // If the attribute points at a resource, that colour is read; otherwise data holds the colour
    // itself.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
