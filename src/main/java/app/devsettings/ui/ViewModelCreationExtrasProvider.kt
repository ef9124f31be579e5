/*
 * Each index branch reads activity.defaultViewModelCreationExtras at call time, so the extras
 * reflect the activity when invoked, not when this object is built.
 */
package app.devsettings.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    val activity: ComponentActivity,
    val index: Int,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        when (index) {
            0 -> activity.defaultViewModelCreationExtras
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
}
