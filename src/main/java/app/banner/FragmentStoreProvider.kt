package app.banner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment itself, its default view model factory or its activity's view model store, depending on [kind].
 */
class FragmentStoreProvider(
    host: Fragment,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    val fragment: Fragment = host

    /**
     * Kinds 0, 1, 2, 4, 5, 7 and any unlisted value return the fragment itself. Only kind 3 and
     * kinds 6, 8 and 9 return something else.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0, 4 -> return fragment
            1, 5 -> return fragment
            2, 7 -> return fragment
            3 -> return fragment.defaultViewModelProviderFactory
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            6, 8, 9 -> return getActivityViewModelStore()
            else -> return fragment
        }
    }

    fun getActivityViewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
