/*
 * Collects network state only while the fragment's view is at least STARTED, restarting collection
 * each time the view starts again.
 */
package app.storefinder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleObserverCoroutine(
    private val owner: StoreFinderFragment
) {

    suspend operator fun invoke() {
        with(owner.viewLifecycleOwner) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                NetworkStateObserverCoroutine(owner).invoke()
            }
        }
    }
}
