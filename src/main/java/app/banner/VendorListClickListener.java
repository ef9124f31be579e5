/*
 * Handles clicks on the vendor list screen owned by a ConsentVendorStore, with the action picked
 * by the mode fixed at construction. Mode 0 sends event code 13 and dismisses with result 3. Mode
 * 1 saves consent through the view model's headless SDK when one is present, sends event 14 and
 * then event 17 tagged with the "VendorList - Confirm" source, and dismisses with result 1. Any
 * other mode opens the purpose filter dialog unless it is already added.
 */
package app.banner;

import android.view.View;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import app.consent.ConsentHelper;
import event.UiEvent;
import event.UiEventListener;
import consent.sdk.StringUtils;
import ui.UiHelper;

public final class VendorListClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; every other value opens the filter dialog.
     */
    public final int mode;
    public final ConsentVendorStore host;

    public VendorListClickListener(ConsentVendorStore host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentHelper consentHelper = ConsentVendorStore.Companion;
                ConsentVendorStore host = this.host;
                nh.i0_2.l(host, "this$0");
                UiEvent uiEvent = new UiEvent(13);
                UiEventListener eventListener = host.eventListener;
                // null check on the helper before its static call
                host.uiHelper.getClass();
                UiHelper.dispatchEvent(uiEvent, eventListener);
                // The event goes out before the dismissal, so the listener hears of the click even
                // though the screen then closes.
                host.dismissWithResult(3);
                return;
            case 1:
                ConsentHelper consentHelper2 = ConsentVendorStore.Companion;
                ConsentVendorStore host2 = this.host;
                nh.i0_2.l(host2, "this$0");
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = host2.getViewModel().headlessSdk;
                // A missing SDK skips only the save; the events and the dismissal still run.
                if (oTPublishersHeadlessSDK != null) {
                    oTPublishersHeadlessSDK.saveConsent("VendorList - Confirm");
                }
                UiEvent uiEvent2 = new UiEvent(14);
                UiEventListener eventListener2 = host2.eventListener;
                host2.uiHelper.getClass();
                UiHelper.dispatchEvent(uiEvent2, eventListener2);
                // This second event carries the same label as the saved consent, set through its
                // source field before it is sent.
                UiEvent confirmEvent = new UiEvent(17);
                confirmEvent.source = "VendorList - Confirm";
                UiHelper.dispatchEvent(confirmEvent, host2.eventListener);
                // Dismissal comes last, after both events reached the listener.
                host2.dismissWithResult(1);
                return;
            default:
                ConsentHelper consentHelper3 = ConsentVendorStore.Companion;
                ConsentVendorStore host3 = this.host;
                nh.i0_2.l(host3, "this$0");
                VendorListFilterFragment vendorListFilterFragment = host3.purposeListFragment;
                if (vendorListFilterFragment == null) {
                    nh.i0_2.q0("purposeListFragment");
                    throw null;
                } else if (!vendorListFilterFragment.isAdded()) {
                    // The filter type is copied from the view model just before each show, so
                    // every opening gets the type current at click time.
                    vendorListFilterFragment.filterType = (String) StringUtils.requireValue(host3.getViewModel().filterType);
                    androidx.fragment.app.r_2 fragment = host3.purposeListFragment;
                    if (fragment == null) {
                        nh.i0_2.q0("purposeListFragment");
                        throw null;
                    }
                    // Shown on the parent fragment manager under the tag OT_VENDOR_FILTER; a click
                    // while the dialog is already added does nothing.
                    fragment.t(host3.getParentFragmentManager(), "OT_VENDOR_FILTER");
                    return;
                } else {
                    return;
                }
        }
    }
}
