/*
 * Supplies view model creation extras taken from the fragment's host activity; every mode returns
 * the same value.
 */
package app.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentExtrasProvider(
    private val fragment: Fragment,
    private val mode: Int
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return when (mode) {
            0 -> defaultCreationExtras()
            1 -> defaultCreationExtras()
            else -> defaultCreationExtras()
        }
    }

    private fun defaultCreationExtras(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is attached.
        val extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
