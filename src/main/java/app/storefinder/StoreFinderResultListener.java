package app.storefinder;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import collections.EmptyListValue;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.Autocomplete;

import companions.StoreFinderCompanion;

import logging.Logger;

import app.content3.CoroutineUtils;
import app.content3.Intrinsics;

/**
 * One class serves two activity results. Type 0 is the location-permission result, a Boolean. Any
 * other type is the place-search result, an ActivityResult.
 */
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
                StoreFinderCompanion companion = StoreFinderFragment.Companion;
                Intrinsics.checkNotNullParameter(storeFinderFragment, "this$0");
                LifecycleOwner viewLifecycleOwner = storeFinderFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                CoroutineUtils.launch(CoroutineUtils.getLifecycleScope(viewLifecycleOwner), null, 0, new LocationPermissionCheckCoroutine(storeFinderFragment, bool, null), 3);
                Intrinsics.checkNotNull(bool);
                // If permission was granted, the last location is fetched; if denied, the fragment
                // handles the refusal.
                if (bool.booleanValue()) {
                    storeFinderFragment.fetchLastLocation(new StoreFinderStateHandler(storeFinderFragment, 0));
                } else {
                    storeFinderFragment.onLocationPermissionDenied();
                }
                // Until the map is set up, mapSetup is null and the my-location update is skipped.
                StoreMapSetup storeMapSetup = storeFinderFragment.mapSetup;
                if (storeMapSetup != null) {
                    storeMapSetup.setMyLocationEnabled(bool.booleanValue());
                }
                // Set after both branches, so the flag is true even when permission was denied.
                storeFinderFragment.permissionHandled = true;
                break;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                StoreFinderCompanion companion2 = StoreFinderFragment.Companion;
                Intrinsics.checkNotNullParameter(storeFinderFragment, "this$0");
                // Cleared for every result, including cancels and errors.
                storeFinderFragment.getViewModel().isSearching = false;
                int i2 = activityResult.resultCode;
                Intent intent = activityResult.data;
                // -1 is RESULT_OK. Code 2 with data is logged as an autocomplete error. Other
                // codes, such as a cancel, do nothing further.
                if (i2 != -1) {
                    if (i2 == 2 && intent != null) {
                        Status statusFromIntent = Autocomplete.getStatusFromIntent(intent);
                        Logger.instance.logMessage("PlaceAutocomplete Activity returned an error with status: " + statusFromIntent.statusMessage);
                    }
                } else {
                    Intrinsics.trackScreen("storefinder:searchResults", "storefinder", EmptyListValue.INSTANCE);
                    if (intent != null) {
                        LatLng latLng = Autocomplete.getPlaceFromIntent(intent).getLatLng();
                        // A place without coordinates triggers no reload.
                        if (latLng != null) {
                            // Mask 4 defaults only the third argument to false; true and the
                            // chosen location are passed as given.
                            StoreFinderViewModel.loadStores(storeFinderFragment.getViewModel(), true, latLng, false, 4);
                        }
                    }
                }
                break;
        }
    }
}
