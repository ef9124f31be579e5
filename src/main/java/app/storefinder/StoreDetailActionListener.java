/*
 * Click handler that opens navigation to a store. It takes the Context from the button, the
 * latitude and longitude from the store's position and the navigation type from the storefinder
 * config, and passes them to openNavigation.
 */
package app.storefinder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.model.LatLng;

import info.body.StorefinderConfig;


import kotlin.jvm.internal.Intrinsics;

import app.store2.Store;

import diagnostics.CollectionUtilsKt;

public final class StoreDetailActionListener implements View.OnClickListener {
    public final int variant;
    public final Button button;
    public final Store store;
    public final StorefinderConfig config;

    public StoreDetailActionListener(Button button, Store store, StorefinderConfig storefinderConfig, int i) {
        this.variant = i;
        this.button = button;
        this.store = store;
        this.config = storefinderConfig;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        StorefinderConfig storefinderConfig = this.config;
        Store store = this.store;
        Button button = this.button;
        // The variant is 0 or any other value, and both branches run the same steps, so every
        // listener built here opens navigation in the same way.
        switch (variant) {
            case 0:
                // These checks throw if the listener was built with a null button, store or
                // config, and they run before the Context is read or navigation starts.
                Intrinsics.checkNotNullParameter(button, "$this_with");
                Intrinsics.checkNotNullParameter(store, "$store");
                Intrinsics.checkNotNullParameter(storefinderConfig, "$config");
                Context context = button.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                LatLng latLng = store.position;
                CollectionUtilsKt.openNavigation(context, latLng.latitude, latLng.longitude, storefinderConfig.navigationType);
                break;
            default:
                Intrinsics.checkNotNullParameter(button, "$this_with");
                Intrinsics.checkNotNullParameter(store, "$store");
                Intrinsics.checkNotNullParameter(storefinderConfig, "$config");
                Context context2 = button.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                LatLng latLng2 = store.position;
                CollectionUtilsKt.openNavigation(context2, latLng2.latitude, latLng2.longitude, storefinderConfig.navigationType);
                break;
        }
    }
}
