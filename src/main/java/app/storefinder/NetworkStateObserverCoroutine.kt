/*
 * Collects the fragment's networkState flow into a NetworkStateCollector, suspending until
 * collection ends or is cancelled.
 */
package app.storefinder

import collectors.NetworkStateCollector

class NetworkStateObserverCoroutine(
    private val owner: StoreFinderFragment
) {

    suspend operator fun invoke() {
        owner.networkState.collect(NetworkStateCollector(owner, 8))
    }
}
