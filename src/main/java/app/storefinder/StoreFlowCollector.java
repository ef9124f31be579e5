/*
 * Collects store search results into StoreFinderViewModel. A success carries stores, filters and
 * config: they are saved on the view model, mapped to StoreUiModel items and published as
 * SuccessState. On the first emission of a camera-moving load they also produce a camera bounds
 * effect. An error is logged and published as ErrorState. The emission counter in index limits the
 * camera move to the first result.
 */
package app.storefinder;

import androidx.lifecycle.MutableLiveData;

import app.base.ErrorState;
import app.base.SuccessState;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import info.body.Coordinates;
import info.body.StorefinderConfig;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import kotlin.Triple;
import kotlin.Unit;

import logging.Logger;


import network.ErrorResult;
import network.Result;
import network.SuccessResult;

import kotlin.jvm.internal.Intrinsics;

import app.store2.Store;

public final class StoreFlowCollector implements FlowCollector {
    public int index;
    public final StoreFinderViewModel viewModel;
    public final LatLng location;
    public final boolean moveCamera;

    public StoreFlowCollector(StoreFinderViewModel storeFinderViewModel, LatLng latLng, boolean z) {
        this.viewModel = storeFinderViewModel;
        this.location = latLng;
        this.moveCamera = z;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // index counts emissions from 0. After Integer.MAX_VALUE it wraps negative, and the next
        // emit throws rather than treating a later value as the first.
        int i = this.index;
        this.index = i + 1;
        if (i < 0) {
            throw new ArithmeticException("Index overflow has happened");
        }
        Result result = (Result) obj;
        boolean z = result instanceof SuccessResult;
        StoreFinderViewModel storeFinderViewModel = this.viewModel;
        if (z) {
            Triple storeFilterState = (Triple) ((SuccessResult) result).data;
            List<Store> list = (List) storeFilterState.getFirst();
            List list2 = (List) storeFilterState.getSecond();
            StorefinderConfig storefinderConfig = (StorefinderConfig) storeFilterState.getThird();
            LatLng latLng = this.location;
            // With no explicit location, the user's last location is used, and that may be null as
            // well.
            if (latLng == null) {
                latLng = storeFinderViewModel.userLocation;
            }
            // Only the first emission of a camera-moving load repositions the map.
            boolean z2 = i == 0 && this.moveCamera;
            // config and filters are stored before the camera step, because the branch with no
            // location reads config back from the view model.
            storeFinderViewModel.config = storefinderConfig;
            storeFinderViewModel.filters = list2;
            if (z2) {
                MutableLiveData cameraEffects = storeFinderViewModel.cameraEffects;
                if (latLng != null) {
                    // True when the focus point is not the user's location, for example when a
                    // place search passed its own location.
                    boolean zC = !Intrinsics.areEqual(latLng, storeFinderViewModel.userLocation);
                    LatLngBounds.Builder builderA = LatLngBounds.builder();
                    // The bounds cover at most the first four stores plus the focus point, so with
                    // ten stores and a searched place, five points are included.
                    for (Store store : (List<Store>) CollectionsKt.take((Iterable) list, 4)) {
                        builderA.include(store.position);
                    }
                    builderA.include(latLng);
                    cameraEffects.setValue(new MoveCameraBoundsEffect(builderA.build(), latLng, zC));
                } else {
                    // With no location at all, the camera uses the country bounds from config; a
                    // null config throws the uninitialized-property exception.
                    LatLngBounds.Builder builderA2 = LatLngBounds.builder();
                    StorefinderConfig storefinderConfig2 = storeFinderViewModel.config;
                    if (storefinderConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    for (Coordinates coordinates : storefinderConfig2.country.bounds) {
                        builderA2.include(new LatLng(coordinates.latitude, coordinates.longitude));
                    }
                    cameraEffects.setValue(new MoveCameraBoundsEffect(builderA2.build(), null, false));
                }
            }
            storeFinderViewModel.storesMapper.getClass();
            Intrinsics.checkNotNullParameter(list, "from");
            Iterable<Store> iterable = (Iterable) list;
            // Presizes the list to the store count when the Iterable is a Collection, and to 10
            // otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Store store2 : iterable) {
                Intrinsics.checkNotNullParameter(store2, "from");
                // Each store maps to exactly one StoreUiModel built with false, so the list keeps
                // the order and count of the stores.
                arrayList.add(new StoreUiModel(store2, false));
            }
            SuccessState successState = new SuccessState(new StoreFinderUiModel(arrayList, list2, storefinderConfig));
            storeFinderViewModel.state.setValue(successState);
        } else {
            // Only SuccessResult and ErrorResult are handled; any other Result type throws
            // NoWhenBranchMatchedException.
            if (!(result instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable th2 = ((ErrorResult) result).throwable;
            storeFinderViewModel.getClass();
            Logger.instance.logThrowable(th2);
            ErrorState errorState = new ErrorState(th2);
            storeFinderViewModel.state.setValue(errorState);
        }
        // Returns Unit without suspending, so the continuation argument is never used.
        return Unit.INSTANCE;
    }
}
