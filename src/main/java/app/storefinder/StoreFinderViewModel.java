/*
 * Holds store finder state: the GetStoresUseCase and StoresMapper it is given, LiveData for camera
 * effects, the search flag, and the filters and config that StoreFlowCollector writes after each
 * successful load. The user location is read by the collector as a fallback focus point.
 */
package app.storefinder;

import androidx.lifecycle.MutableLiveData;

import app.base.ContentViewModel;

import com.google.android.gms.maps.model.LatLng;

import info.body.StorefinderConfig;
import app.store2.StoreFilterOption;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import usecases.GetStoresUseCase;


public final class StoreFinderViewModel extends ContentViewModel {
    public List<StoreFilterOption> filters;
    public StorefinderConfig config;
    public LatLng userLocation;
    public boolean isSearching;
    public final GetStoresUseCase getStoresUseCase;
    public final StoresMapper storesMapper;
    public final MutableLiveData cameraEffects;

    public StoreFinderViewModel(GetStoresUseCase getStoresUseCase, StoresMapper storesMapper) {
        Intrinsics.checkNotNullParameter(getStoresUseCase, "getStoresUseCase");
        Intrinsics.checkNotNullParameter(storesMapper, "storesMapper");
        this.getStoresUseCase = getStoresUseCase;
        this.storesMapper = storesMapper;
        this.cameraEffects = new MutableLiveData();
    }

    /**
     * Applies default arguments by bit mask: bit 1 resets the first flag to false, bit 2 sets the
     * location to null and bit 4 resets the second flag to false. With mask 4, a call with (true,
     * place, true) runs as (true, place, false). getClass() only throws a NullPointerException for
     * a null view model, and the first flag is passed last to launchStoreSearch.
     */
    public static void loadStores(StoreFinderViewModel storeFinderViewModel, boolean z, LatLng latLng, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            latLng = null;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        storeFinderViewModel.getClass();
        StoreFinderViewModelsKt.launchStoreSearch(storeFinderViewModel, latLng, z2, z);
    }
}
