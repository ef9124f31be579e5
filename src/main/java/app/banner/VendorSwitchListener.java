/*
 * Reacts to the consent and legitimate-interest switches of a VendorDetailsPanel. Each toggle
 * first writes the new state for the panel's vendorId to the headless SDK under the "iab" type,
 * then recolors the panel's matching switch. Mode 0 updates vendor consent and colors
 * consentSwitch; any other mode updates legitimate interest and colors legitInterestSwitch.
 */
package app.banner;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import ui.UiHelper;

public final class VendorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the consent branch; every other value selects the legitimate-interest branch.
     */
    public final int mode;
    public final VendorDetailsPanel host;

    public VendorSwitchListener(VendorDetailsPanel host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                UiHelper uiHelper = this.host.uiHelper;
                // str first holds the vendor type for the SDK call and is then overwritten with a
                // color, so the SDK call must stay before the assignment below.
                String str = "iab";
                this.host.headlessSdk.updateVendorConsent(str, this.host.vendorId, isChecked);
                Context context = this.host.context;
                SwitchCompat switchCompat = this.host.consentSwitch;
                String str2 = this.host.switchTrackColor;
                // Checked picks switchOnColor and unchecked picks switchOffColor, while the track
                // color stays switchTrackColor either way.
                if (isChecked) {
                    str = this.host.switchOnColor;
                } else {
                    str = this.host.switchOffColor;
                }
                // null check on the helper before its static call
                uiHelper.getClass();
                UiHelper.applySwitchColors(context, switchCompat, str2, str);
                return;
            default:
                UiHelper uiHelper2 = this.host.uiHelper;
                // Same order as mode 0: the SDK is updated before the colors change.
                this.host.headlessSdk.updateVendorLegitInterest("iab", this.host.vendorId, isChecked);
                Context context2 = this.host.context;
                SwitchCompat switchCompat2 = this.host.legitInterestSwitch;
                String str4 = this.host.switchTrackColor;
                if (isChecked) {
                    // str is the variable declared in mode 0's branch, still in scope here and
                    // assigned before its use below.
                    str = this.host.switchOnColor;
                } else {
                    str = this.host.switchOffColor;
                }
                uiHelper2.getClass();
                UiHelper.applySwitchColors(context2, switchCompat2, str4, str);
                return;
        }
    }
}
