/*
 * Routes a click on a consent switch to the host banner's consent logic, choosing the branch by
 * the integer toggle type fixed at construction. Each listener keeps its host, group id and type,
 * and on a click it reads the matching switch's checked state from the host and passes it to host
 * methods. Types 0, 1, 3 and 4 go through handleParentToggle and may update cookie consent. Type 2
 * and any unlisted type update legitimate interest and dispatch a ConsentEvent of type 11.
 */
package app.banner;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import org.json.JSONArray;
import org.json.JSONException;

import app.consent.ConsentHelper;
import event.ConsentEvent;
import logging.Logger;

/*
Listens for consent toggle clicks and routes each toggle
to the correct consent logic based on the assigned toggleType
 */
public final class ConsentToggleListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0, 1, 2, 3 and 4 are handled explicitly, and any other value
     * falls to the default legitimate-interest path on host.legIntToggle.
     */
    public final int toggleType;
    public final BannerUiProperty host;
    public final String groupId;

    public ConsentToggleListener(BannerUiProperty host, String groupId, int toggleType) {
        this.toggleType = toggleType;
        this.host = host;
        this.groupId = groupId;
    }

    /*
    Handles clicks for all consent toggle types
     */
    @Override
    public void onClick(View view) {
        switch (toggleType) {
            case 0:
                try {
                    // The switch state is read at click time, so it already reflects the user's
                    // change.
                    host.handleParentToggle(groupId, host.parentToggle.isChecked(), host.parentToggle);
                    CompoundButton toggleButton = host.parentToggle;

                    // optJSONArray returns null when the key is absent or not an array, which is
                    // why the array is checked before its length is read.
                    final JSONArray fpCookies = host.groupObject.optJSONArray("FirstPartyCookies");

                    // Cookie consent is pushed only when the group lists at least one first-party
                    // cookie; otherwise only the parent toggle handling and state update run.
                    if (!ConsentHelper.isEmptyArray(fpCookies) && fpCookies.length() > 0) {
                        host.updateCookieConsent(groupId, toggleButton.isChecked());
                    }
                    // False is passed here, whereas the legitimate-interest parent branch passes
                    // true.
                    host.updateToggleState(host.parentToggle, false);
                } catch (JSONException e) {
                    Logger.logException(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggle "), "OneTrust", Log.ERROR);
                }
                break;

            case 3:
                // Types 3 and 4 update cookie consent unconditionally, with no first-party cookie
                // check and no JSONException handling.
                host.handleParentToggle(groupId, host.cookieToggleNonIab.isChecked(), host.cookieToggleNonIab);
                host.updateCookieConsent(groupId, host.cookieToggleNonIab.isChecked());
                break;

            case 4:
                host.handleParentToggle(groupId, host.consentToggle.isChecked(), host.consentToggle);
                host.updateCookieConsent(groupId, host.consentToggle.isChecked());
                break;

            case 1:
                try {
                    boolean isChecked = host.parentToggleNonIab.isChecked();

                    host.handleParentToggle(groupId, isChecked, host.parentToggleNonIab);
                    CompoundButton compoundButton = host.parentToggleNonIab;
                    final JSONArray fpCookies = host.groupObject.optJSONArray("FirstPartyCookies");
                    // This mirrors type 0 but works on the non-IAB parent switch.
                    if (!ConsentHelper.isEmptyArray(fpCookies) &&  fpCookies.length() > 0) {
                        host.updateCookieConsent(groupId, compoundButton.isChecked());
                    }
                    host.updateToggleState(host.parentToggleNonIab, false);
                } catch (JSONException e) {
                    Logger.logException(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab "), "OneTrust", Log.ERROR);
                }
                break;

            case 2:
                try {
                    boolean isChecked = host.parentLegIntToggle.isChecked() ? true : false;

                    SwitchCompat compoundButton = host.parentLegIntToggle;

                    host.legIntHandler.updatePurposeLegitInterest(groupId, isChecked);
                    // Event type 11 carries the group id and a status of 1 when checked or 0 when
                    // unchecked; for example, switching the toggle on dispatches status 1 for this
                    // groupId.
                    final ConsentEvent consentEvent = new ConsentEvent(11);
                    consentEvent.groupId = groupId;
                    consentEvent.status = isChecked ? 1 : 0;
                    host.consentRepository.dispatchEvent(consentEvent, host.consentCallback);
                    host.updateLegIntToggle(isChecked, compoundButton);

                    host.updateToggleState(host.parentLegIntToggle, true);
                } catch (JSONException e) {
                    Logger.logException(e, new StringBuilder("Error in setting subgroup consent parent for parentGroupLegitIntToggle "), "OneTrust", Log.ERROR);
                }
                break;
            default: {
                    // This matches type 2 but uses host.legIntToggle, skips updateToggleState and
                    // has no JSONException handler.
                    boolean isChecked = host.legIntToggle.isChecked() ? true : false;

                    SwitchCompat compoundButton = host.legIntToggle;

                    host.legIntHandler.updatePurposeLegitInterest(groupId, isChecked);
                    final ConsentEvent consentEvent = new ConsentEvent(11);
                    consentEvent.groupId = groupId;
                    consentEvent.status = isChecked ? 1 : 0;
                    host.consentRepository.dispatchEvent(consentEvent, host.consentCallback);
                    host.updateLegIntToggle(isChecked, compoundButton);
                }
        }
    }
}
