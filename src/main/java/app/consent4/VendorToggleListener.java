/*
 * Pushes a vendor switch change to the consent SDK, as consent for kind 0 or as legitimate
 * interest otherwise, and reports it as a UI event when the matching event flag on the owning page
 * is on.
 */
package app.consent4;

import android.widget.CompoundButton;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import app.events.ConsentCallback;
import app.events.ConsentEvent;

/**
 * Both branches read the vendor id from owner.vendorJson, so the page must hold the vendor's JSON
 * before a switch fires.
 */
public final class VendorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ConsentPage owner;

    public VendorToggleListener(ConsentPage consentPage, int kind) {
        this.kind = kind;
        this.owner = consentPage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Status is 1 for checked and drops to 0 when unchecked, before it is put on the event.
        int status = 1;
        switch (this.kind) {
            case 0:
                ConsentPage consentPage = this.owner;
                // The id is trimmed so surrounding whitespace in the JSON never reaches the SDK or
                // the event.
                String vendorId = consentPage.vendorJson.optString("id").trim();
                consentPage.consentSdk.updateVendorConsent(vendorId, isChecked);
                // Event type 15 is sent only when consent events are enabled; with no listener set
                // the event is dropped and an error is logged with priority 6.
                if (consentPage.consentEventsEnabled) {
                    ConsentEvent consentEvent = new ConsentEvent(15);
                    consentEvent.vendorId = vendorId;
                    if (!isChecked) {
                        status = 0;
                    }
                    consentEvent.status = status;
                    ConsentCallback consentCallback = consentPage.eventListener;
                    if (consentCallback != null) {
                        consentCallback.onEvent(consentEvent);
                    } else {
                        OTLogger.a("OneTrust", 6, "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    }
                }
                // getClass throws NullPointerException here if the page has no presenter.
                consentPage.presenter.getClass();
                return;
            // Mirror of kind 0 for legitimate interest, using event type 16 and its own enable
            // flag.
            default:
                ConsentPage legitInterestPage = this.owner;
                String legitVendorId = legitInterestPage.vendorJson.optString("id").trim();
                legitInterestPage.consentSdk.updateVendorLegitInterest(legitVendorId, isChecked);
                if (legitInterestPage.legitInterestEventsEnabled) {
                    ConsentEvent legitInterestEvent = new ConsentEvent(16);
                    legitInterestEvent.vendorId = legitVendorId;
                    if (!isChecked) {
                        status = 0;
                    }
                    legitInterestEvent.status = status;
                    ConsentCallback legitInterestCallback = legitInterestPage.eventListener;
                    if (legitInterestCallback != null) {
                        legitInterestCallback.onEvent(legitInterestEvent);
                        return;
                    } else {
                        OTLogger.a("OneTrust", 6, "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
