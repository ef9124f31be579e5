package app.storefinder

import com.google.android.gms.maps.model.LatLng

class StoreSearchCoroutine(
    private val location: LatLng?,
    private val viewModel: StoreFinderViewModel,
    private val forceRefresh: Boolean,
    private val ignoreFilters: Boolean
) {

    /**
     * Suspends until the use case flow completes. userLocation is also passed on its own, even
     * when an explicit location is given.
     */
    suspend operator fun invoke() {
        // Without an explicit location the search falls back to the last known one
        viewModel.getStoresUseCase(
            forceRefresh,
            viewModel.filters,
            location ?: viewModel.userLocation,
            viewModel.userLocation
        ).collect(StoreFlowCollector(viewModel, location, ignoreFilters))
    }
}
