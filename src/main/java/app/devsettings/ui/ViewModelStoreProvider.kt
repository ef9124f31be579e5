/*
 * Each index branch reads activity.viewModelStore at call time, so the store comes from the
 * activity when invoked.
 */
package app.devsettings.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val activity: ComponentActivity,
    val index: Int,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        when (index) {
            0 -> activity.viewModelStore
            1 -> activity.viewModelStore
            2 -> activity.viewModelStore
            else -> activity.viewModelStore
        }
}
