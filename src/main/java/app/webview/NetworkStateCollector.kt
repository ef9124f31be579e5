/*
 * Copies each networkState value into the fragment's connected field while collecting.
 */
package app.webview

class NetworkStateCollector(private val fragment: WebViewFragment) {

    suspend fun run() {
        fragment.networkState.collect { fragment.connected = it }
    }
}
