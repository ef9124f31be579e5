/*
 * Clears the holder's cached binding by setting it to null when c is called.
 */
package digital.riag.appsolution.common.extensions

import androidx.lifecycle.g_2
import androidx.lifecycle.y_2
import util.ViewBindingProperty

class ViewBindingDestroyObserver(private val holder: ViewBindingProperty) : g_2 {
    override fun c(owner: y_2) {
        holder.binding = null
    }
}
