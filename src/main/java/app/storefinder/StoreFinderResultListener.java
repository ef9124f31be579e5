/*
 * Handles two activity results for StoreFinderFragment, chosen by type. With 0 it treats the
 * result as a Boolean location-permission answer, and with any other value it treats it as an
 * ActivityResult from the place search. The permission path first starts location lookup or denial
 * handling, then turns the map's my-location layer on or off and marks the fragment initialized.
 * The search path clears the searching flag and, on success, reloads stores around the chosen
 * place.
 */
package app.storefinder;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete;

import tracking.TrackingKt;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class StoreFinderResultListener implements ActivityResultCallback {
    public final int type;
    public final StoreFinderFragment fragment;

    public StoreFinderResultListener(StoreFinderFragment storeFinderFragment, int i) {
        this.type = i;
        this.fragment = storeFinderFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        StoreFinderFragment storeFinderFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                StoreFinderFragment.Companion companion = StoreFinderFragment.Companion;
                Intrinsics.checkNotNullParameter(storeFinderFragment, "this$0");
                LifecycleOwner viewLifecycleOwner = storeFinderFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // The permission check gets the raw answer before it is null-checked; a null
                // answer then throws at checkNotNull, so none of the later steps run.
                PermissionsRepositoryKt.launchLocationPermissionCheck(storeFinderFragment, bool);
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    storeFinderFragment.requestCurrentLocation(new StoreFinderStateHandler(0, storeFinderFragment));
                } else {
                    storeFinderFragment.onLocationPermissionDenied();
                }
                // The map controller may not exist yet; in that case the my-location layer is left
                // as it is and only the initialized flag is set.
                StoreMapSetup storeMapSetup = storeFinderFragment.getMapController();
                if (storeMapSetup != null) {
                    storeMapSetup.setMyLocationEnabled(bool.booleanValue());
                }
                storeFinderFragment.setInitialized(true);
                break;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                StoreFinderFragment.Companion companion2 = StoreFinderFragment.Companion;
                Intrinsics.checkNotNullParameter(storeFinderFragment, "this$0");
                // Cleared before the result code is read, so a cancelled or failed search also
                // ends the searching state.
                storeFinderFragment.getViewModel().isSearching = false;
                int i2 = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // -1 is Android's RESULT_OK. Code 2 with data is read as an error status and only
                // logged, and any other code, such as a cancel, does nothing more.
                if (i2 != -1) {
                    if (i2 == 2 && intent != null) {
                        Status statusFromIntent = BasicPlaceAutocomplete.getResultStatusFromIntent(intent);
                        Logger.instance.logMessage("PlaceAutocomplete Activity returned an error with status: " + statusFromIntent.getStatusMessage());
                    }
                } else {
                    TrackingKt.trackScreen(storeFinderFragment.requireContext(), "storefinder:searchResults", "storefinder", CollectionsKt.emptyList());
                    if (intent != null) {
                        LatLng latLng = BasicPlaceAutocomplete.getPlaceFromIntent(intent).getLocation();
                        if (latLng != null) {
                            // Mask 4 resets only the third flag to false, so this call keeps true
                            // and the place's location; a place without a location loads nothing.
                            StoreFinderViewModel.loadStores(storeFinderFragment.getViewModel(), true, latLng, false, 4);
                        }
                    }
                }
                break;
        }
    }
}
