package views

import android.view.View

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view and takes it out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view when the condition holds, otherwise takes it out of the layout. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
