/*
 * Names the add-address activity class so it can be launched. Besides the shared no-argument
 * instance, a constructor that takes a context builds location-related objects without storing
 * them. Instances made either way return the same activity name.
 */
package app.dsl;

import android.content.Context;
import android.os.WorkSource;

import common.ComposerHelpers;

import com.google.android.gms.location.LocationRequest;

import kotlinx.coroutines.flow.SharedFlowKt;

import locationapi.LocationConstants;

import locationclient.ApiClient;

import apiclient.ClientBuilder;
import apiclient.ClientSettings;

public final class AddAddressRoute implements ActivityRoute {
    /**
     * Built with the empty constructor, so the shared instance never runs the context
     * constructor's work.
     */
    public static final AddAddressRoute INSTANCE = new AddAddressRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.addaddress.presentation.AddAddressActivity";
    }


    // Builds a location request, a location client and a shared flow; none of them is kept.
    public AddAddressRoute(Context context) {
        ComposerHelpers.checkPriority(100);

        new LocationRequest(100, 10L, 10L, Math.max(0L, 10L), Long.MAX_VALUE, Long.MAX_VALUE, 1, 0.0F, true, 10L, 0, 0, (WorkSource)null, false, new WorkSource((WorkSource)null), null);
        int locationValue = LocationConstants.VALUE;

        new ApiClient(context, null, ApiClient.DEFAULT_OPTIONS, ClientSettings.INSTANCE, ClientBuilder.INSTANCE);
        SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7);

    }

    public AddAddressRoute() {
    }

}
