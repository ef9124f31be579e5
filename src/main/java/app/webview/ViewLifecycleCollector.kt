/*
 * Runs network-state collection only while the fragment's view is at least STARTED, cancelling it
 * below that state and restarting it on each return.
 */
package app.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleCollector(private val fragment: WebViewFragment) {

    suspend fun run() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state) {
            NetworkStateCollector(fragment).run()
        }
    }
}
