/*
 * Routes a click on the filter screen by the action code fixed at construction: code 0 calls the
 * host's dismissFilter, and any other code opens the host's list filter fragment as a dialog
 * tagged "OT_SDK_FILTER".
 */
package app.banner;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final OtSdkFilterScreen host;

    public FilterClickListener(OtSdkFilterScreen otSdkFilterScreen, int action) {
        this.action = action;
        this.host = otSdkFilterScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OtSdkFilterScreen otSdkFilterScreen = this.host;
                otSdkFilterScreen.dismissFilter();
                return;
            default:
                OtSdkFilterScreen otSdkFilterScreen2 = this.host;
                Fragment filterFragment = otSdkFilterScreen2.listFilterFragment;
                // Showing a fragment that is already added throws, so a second click while the
                // dialog is up does nothing.
                if (!filterFragment.isAdded()) {
                    DialogFragment filterDialog = otSdkFilterScreen2.listFilterFragment;
                    filterDialog.show(otSdkFilterScreen2.requireActivity().getSupportFragmentManager(), "OT_SDK_FILTER");
                    return;
                }
                return;
        }
    }
}
