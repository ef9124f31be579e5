/*
 * Opens the headless consent SDK's preference center on the host activity with the given
 * configuration, then logs event 3 on the controller. Both caseId branches do the same thing, so
 * any caseId value behaves identically.
 */
package app.consent.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import controller.ConsentActions;
import controller.ConsentControllerImpl;

public final class PreferenceCenterClickListener implements View.OnClickListener {
    public final int caseId;
    public final OTPublishersHeadlessSDK sdk;
    public final FragmentActivity host;
    public final OTConfiguration config;
    public final ConsentControllerImpl controller;

    public PreferenceCenterClickListener(OTPublishersHeadlessSDK sdk, FragmentActivity host, OTConfiguration config, ConsentControllerImpl controller, int caseId) {
        this.caseId = caseId;
        this.sdk = sdk;
        this.host = host;
        this.config = config;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        ConsentActions controller = this.controller;
        OTConfiguration config = this.config;
        FragmentActivity host = this.host;
        OTPublishersHeadlessSDK sdk = this.sdk;
        switch (caseId) {
            case 0:
                // The UI is requested before the event is logged, so an exception from
                // showPreferenceCenterUI means no event is logged.
                sdk.showPreferenceCenterUI(host, config);
                controller.logEvent(3);
                return;
            default:
                sdk.showPreferenceCenterUI(host, config);
                controller.logEvent(3);
        }
    }
}
