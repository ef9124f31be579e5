/*
 * Extensions that show a view or drop it from layout.
 */
package app.ui

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
