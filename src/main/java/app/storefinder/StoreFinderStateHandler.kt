/*
 * Turns calls to a single Any? function into five fragment reactions, chosen by the switchId fixed
 * at construction. Id 1 renders a UiState and id 2 applies a map effect. Id 3 shows a tapped
 * store, id 4 reloads stores around a LatLng, and id 0 or any other id clears the selection. Each
 * branch casts its argument to the type it expects, so a caller must pass the matching type or the
 * cast throws.
 */
package app.storefinder

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.error.WrappedErrorException
import app.base.ErrorState
import app.base.LoadingState
import app.base.SuccessState
import app.base.UiState
import logging.Logger
import app.storefinder.MapEffect
import app.storefinder.MoveCameraBoundsEffect
import views.hide
import views.visible

class StoreFinderStateHandler(
    private val switchId: Int,
    private val owner: StoreFinderFragment
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (switchId) {
            0 -> {
                owner.clearSelection()
            }
            1 -> {
                // A null state, or any state other than the three handled, falls to the empty
                // branch and changes nothing.
                val state = o as UiState<StoreFinderUiModel>?
                with(owner) {
                    when (state) {
                        is LoadingState -> showLoading()
                        is SuccessState -> (state.data as StoreFinderUiModel?)?.let { uiModel ->
                            setSearchAndFilterVisible(true)
                            // The filter menu is enabled only when filters exist and stores were
                            // found, so two filters and zero stores disables it.
                            val hasFilters = uiModel.config.filters.isNotEmpty()
                            updateFilterMenu(
                                uiModel.filter,
                                hasFilters && uiModel.storeUiModels.isNotEmpty()
                            )

                            // Success swaps the status and loading views for the map and list, and
                            // closes any open store details.
                            binding.statusView.hide()
                            binding.loadingView.hide()
                            binding.mapView.visible()
                            binding.containerLayout.visible()
                            hideStoreDetails()

                            // Keep the camera target inside the configured country
                            mapController?.apply {
                                // Every country bound point is included, and
                                // LatLngBounds.Builder.build throws if none were added.
                                val boundsBuilder = LatLngBounds.Builder()
                                uiModel.config.country.bounds.forEach { position ->
                                    boundsBuilder.include(LatLng(position.latitude, position.longitude))
                                }
                                map.setLatLngBoundsForCameraTarget(boundsBuilder.build())
                            }

                            // Markers and list receive the same store list, so both show the same
                            // results.
                            mapController?.setStores(uiModel.storeUiModels)
                            storeListAdapter.submitList(
                                uiModel.storeUiModels,
                                uiModel.config
                            )

                            config = uiModel.config
                            // Returns the list to its first item so new results are not shown
                            // partly scrolled.
                            binding.storeList.scrollToPosition(0)
                        }
                        is ErrorState -> {
                            Logger.logException(state.throwable)
                            // A WrappedErrorException shows the offline message, and any other
                            // throwable shows the generic one.
                            when (state.throwable) {
                                is WrappedErrorException -> {
                                    binding.statusView.showOfflineError()
                                }
                                else -> {
                                    binding.statusView.showGenericError()
                                }
                            }
                            // Errors reverse the success layout, showing the status view and
                            // hiding the list container and loading view.
                            setSearchAndFilterVisible(false)
                            binding.statusView.visible()
                            binding.containerLayout.hide()
                            binding.loadingView.hide()
                        }
                        else -> {
                        }
                    }
                }
            }
            2 -> {
                // A null update is ignored. While loading, or for anything other than
                // MoveCameraBoundsEffect, the map is left as is.
                val update = o as MapEffect?
                if (update != null) {
                    with(owner) {
                        when {
                            viewModel.isLoading -> {
                            }
                            // The effect's position and showMarker flag are forwarded unchanged
                            // along with its bounds.
                            update is MoveCameraBoundsEffect -> mapController?.addBounds(
                                update.bounds, locationOrSearchResult = update.position, showMarker = update.showMarker
                            )
                            else -> {
                            }
                        }
                    }
                }
            }
            3 -> {
                val storeUiModel = o as StoreUiModel
                owner.showStoreDetails(storeUiModel)
            }
            4 -> {
                val latLng = o as LatLng
                with(owner) {
                    viewModel.updateStoresMap(true, latLng)
                }
            }
            else -> {
                // Ids outside 0 to 4 fall back to clearing the selection, the same as id 0.
                owner.clearSelection()
            }
        }
    }
}
