package digital.riag.appsolution.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.g_2
import androidx.lifecycle.y_2
import util.ViewBindingProperty

class ViewBindingLifecycleObserver(private val fragment: Fragment, private val holder: ViewBindingProperty) :
    g_2 {

    // Each new view lifecycle gets an observer that drops the cached binding
    override fun d(owner: y_2) {
        // Observed with the fragment as owner; a null owner while no view exists is skipped.
        fragment.viewLifecycleOwnerLiveData.e(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.a(ViewBindingDestroyObserver(holder))
        }
    }
}
