package app.storefinder

import androidx.lifecycle.viewModelScope
import app.base.LoadingState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/** Runs one store search in the view model's scope. */
fun launchStoreSearch(viewModel: StoreFinderViewModel, location: LatLng?, forceRefresh: Boolean, moveCamera: Boolean) {
    viewModel.viewModelScope.launch {
        StoreSearchCoroutine(location, viewModel, forceRefresh, moveCamera).invoke()
    }
}

/**
 * Loads the stores around the user's location, moving the camera to them when
 * searchAndLoadStores is set and fetching them anew when forceReload is set.
 */
fun StoreFinderViewModel.loadStores(searchAndLoadStores: Boolean, forceReload: Boolean) {
    StoreFinderViewModel.loadStores(this, searchAndLoadStores, null, forceReload, 0)
}

/**
 * Reloads the stores with the current filters around location (or the user's location), moving
 * the camera when moveCamera is set.
 */
fun StoreFinderViewModel.updateStoresMap(moveCamera: Boolean = false, location: LatLng? = null, forceRefresh: Boolean = false) {
    StoreFinderViewModel.loadStores(this, moveCamera, location, forceRefresh, 0)
}

/** Whether a load is running. */
val StoreFinderViewModel.isLoading: Boolean
    get() = state.value is LoadingState
