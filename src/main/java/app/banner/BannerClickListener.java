/*
 * Routes clicks on the consent banner to actions on the BannerFragment held in the banner field,
 * with the action chosen by the mode fixed at construction. Modes 0 and 4 save consent through the
 * view model's headless SDK with an "Allow All" or "Reject All" label, send a UiEvent to the
 * fragment's listener, then call onConsentGiven with the same label. Modes 1 and 2 open
 * preferences, and mode 3 shows the vendor list dialog. Modes 5 and 6 dismiss with "Banner -
 * Close", while 7 and any unmatched value dismiss with "Banner - Continue Without Accepting".
 */
package app.banner;

import android.view.View;

import androidx.fragment.app.Fragment;

import event.UiEvent;
import event.UiEventListener;
import consent.sdk.ConsentUtils;
import ui.UiHelper;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values 0 to 7 each pick a branch in onClick, and any other value,
     * negative ones included, goes to the default branch, which acts like 7.
     */
    public final int mode;
    public final BannerFragment banner;

    public BannerClickListener(BannerFragment bannerFragment, int mode) {
        this.mode = mode;
        banner = bannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentUtils consentUtils = BannerFragment.Companion;
                BannerFragment banner = this.banner;
                nh.i0_2.l(banner, "this$0");
                // The order is save first, then send event code 3, then call onConsentGiven; mode
                // 4 keeps the same order with the reject label and event code 4.
                banner.getBannerViewModel().headlessSdk.saveConsent("Banner - Allow All");
                UiEvent uiEvent = new UiEvent(3);
                UiEventListener eventListener = banner.eventListener;
                // null check on the helper before its static call
                banner.uiHelper.getClass();
                UiHelper.dispatchEvent(uiEvent, eventListener);
                banner.onConsentGiven("Banner - Allow All");
                return;
            case 1:
                ConsentUtils consentUtils2 = BannerFragment.Companion;
                BannerFragment banner2 = this.banner;
                nh.i0_2.l(banner2, "this$0");
                // Modes 1 and 2 run the same call.
                banner2.openPreferences();
                return;
            case 2:
                ConsentUtils consentUtils3 = BannerFragment.Companion;
                BannerFragment banner3 = this.banner;
                nh.i0_2.l(banner3, "this$0");
                banner3.openPreferences();
                return;
            case 3:
                ConsentUtils consentUtils4 = BannerFragment.Companion;
                BannerFragment banner4 = this.banner;
                nh.i0_2.l(banner4, "this$0");
                // The dialog is shown only when it isn't already added and the fragment still has
                // an activity; otherwise the click does nothing, so a second click while the
                // dialog is up adds nothing.
                Fragment fragment = banner4.vendorsListFragment;
                if (fragment == null) {
                    nh.i0_2.q0("vendorsListFragment");
                    throw null;
                } else if (!fragment.isAdded() && banner4.getActivity() != null) {
                    Fragment fragment1 = banner4.vendorsListFragment;
                    if (fragment1 == null) {
                        nh.i0_2.q0("vendorsListFragment");
                        throw null;
                    }
                    // IS_FILTERED_VENDOR_LIST is set to false before each show, so this path
                    // always opens the list with that flag false.
                    fragment1.setArguments(k6.g_2.o(new lj.h_2[]{new lj.h_2("IS_FILTERED_VENDOR_LIST", Boolean.FALSE)}));
                    androidx.fragment.app.r_2 vendorsListDialog = banner4.vendorsListFragment;
                    if (vendorsListDialog == null) {
                        nh.i0_2.q0("vendorsListFragment");
                        throw null;
                    }
                    // Shown on the activity's fragment manager under the tag OT_VENDOR_LIST, and
                    // only then is event code 12 sent; a skipped show sends no event.
                    vendorsListDialog.t(banner4.requireActivity().getSupportFragmentManager(), "OT_VENDOR_LIST");
                    UiEvent uiEvent2 = new UiEvent(12);
                    UiEventListener eventListener2 = banner4.eventListener;
                    banner4.uiHelper.getClass();
                    UiHelper.dispatchEvent(uiEvent2, eventListener2);
                    return;
                } else {
                    return;
                }
            case 4:
                ConsentUtils consentUtils5 = BannerFragment.Companion;
                BannerFragment banner5 = this.banner;
                nh.i0_2.l(banner5, "this$0");
                banner5.getBannerViewModel().headlessSdk.saveConsent("Banner - Reject All");
                UiEvent uiEvent3 = new UiEvent(4);
                UiEventListener eventListener3 = banner5.eventListener;
                banner5.uiHelper.getClass();
                UiHelper.dispatchEvent(uiEvent3, eventListener3);
                banner5.onConsentGiven("Banner - Reject All");
                return;
            case 5:
                ConsentUtils consentUtils6 = BannerFragment.Companion;
                BannerFragment banner6 = this.banner;
                nh.i0_2.l(banner6, "this$0");
                // Both close modes pass true along with the label; only the label differs from
                // modes 7 and default.
                banner6.dismissBanner("Banner - Close", true);
                return;
            case 6:
                ConsentUtils consentUtils7 = BannerFragment.Companion;
                BannerFragment banner7 = this.banner;
                nh.i0_2.l(banner7, "this$0");
                banner7.dismissBanner("Banner - Close", true);
                return;
            case 7:
                ConsentUtils consentUtils8 = BannerFragment.Companion;
                BannerFragment banner8 = this.banner;
                nh.i0_2.l(banner8, "this$0");
                banner8.dismissBanner("Banner - Continue Without Accepting", true);
                return;
            default:
                ConsentUtils consentUtils9 = BannerFragment.Companion;
                BannerFragment banner9 = this.banner;
                nh.i0_2.l(banner9, "this$0");
                banner9.dismissBanner("Banner - Continue Without Accepting", true);
                return;
        }
    }
}
