/*
 * Routes key events from the consent dialogs to the screen that owns them. kind picks a branch,
 * which casts owner to that screen's type and runs its close path: dismissing, restoring a saved
 * selection, broadcasting a consent event or notifying a listener. Most branches act only when the
 * back key is released, so the matching key-down passes through untouched. The returned flag tells
 * the dialog whether the key was consumed.
 */
package app.consent4;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.banner.BannerFragment;
import app.banner.BannerUiProperty;
import banner.DetailsFragment;
import banner.ListFragment;
import banner.PreferenceCenterFragment;
import banner.PreferencesFragment;
import banner.PromptFragment;
import app.banner.SettingsViewModel;
import banner.SimpleFragment;
import banner.ThemeSettingsFragment;
import app.banner.VendorFilterActionListener;
import banner.VendorFilterFragment;
import app.banner.VendorListFilterFragment;
import callbacks.ActionCallback;
import dialog.BaseDialogFragment;
import event.ConsentEvent;
import consent.sdk.ConsentUtils;
import listeners.OnThemeChangedListener;
import repository.ConsentRepository;

// Back-key handling for the consent dialogs; kind selects the owning fragment
public final class KeyHandler implements DialogInterface.OnKeyListener {
    /**
     * Selects the branch in onKey and must match the real class of owner, since each branch casts
     * it and a mismatch throws ClassCastException.
     */
    public final int kind;

    public final BaseDialogFragment owner;

    public KeyHandler(BaseDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Stays false unless a branch consumes the key, so by default the dialog keeps its own key
        // handling.
        boolean handled = false;
        switch (kind) {
            case 0:
                TvConsentFragment tvConsentFragment = (TvConsentFragment) owner;

                // Only the ACTION_UP of the back key closes a TV screen; onCloseRequested decides
                // whether to pop one screen or dismiss the whole dialog, and the key is still
                // reported as unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    tvConsentFragment.onCloseRequested();
                }
                break;
            case 1:
                BannerFragment bannerFragment = (BannerFragment) owner;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // With no configuration, or with the back button disabled, the press is only
                    // reported as event 18 labelled Banner - Back and the key is not consumed.
                    if (bannerFragment.otConfiguration == null || bannerFragment.otConfiguration.isBannerBackButtonDisabled()) {
                        ConsentEvent consentEvent = new ConsentEvent(18);
                        consentEvent.label = "Banner - Back";
                        ConsentRepository.broadcast(consentEvent, bannerFragment.consentData);
                    } else {
                        // isBannerBackButtonDisMissUI is checked before
                        // isBannerBackButtonCloseBanner, so when both hold the banner closes with
                        // the Banner - Back label and false; either option marks the key handled.
                        if (bannerFragment.otConfiguration.isBannerBackButtonDisMissUI()) {
                            bannerFragment.closeBanner("Banner - Back", false);
                        } else if (bannerFragment.otConfiguration.isBannerBackButtonCloseBanner()) {
                            bannerFragment.closeBanner("Banner - Close", true);
                        } else {
                            // Neither option set: leaving the switch here keeps handled false and
                            // closes nothing.
                            break;
                        }
                        handled = true;
                    }
                }
                break;
            case 2:
                PreferencesFragment preferencesFragment = (PreferencesFragment) owner;

                // isBackKeyReleased is the shared back-release test for several branches; the
                // dismiss listener is told only after the dialog is dismissed.
                if (ConsentUtils.isBackKeyReleased(keyCode, event)) {
                    preferencesFragment.dismiss();
                    preferencesFragment.dismissListener.onDismissed();
                }
                break;
            case 3:
                BaseDialogFragment preferenceCenterFragment = (PreferenceCenterFragment) owner;

                if (ConsentUtils.isBackKeyReleased(keyCode, event)) {
                    preferenceCenterFragment.dismiss();
                }
                break;
            case 4:
                BannerUiProperty bannerUiProperty = (BannerUiProperty) owner;

                // Same back-release test with the operands swapped; the action callback, when set,
                // receives action 4 after the dismiss.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    bannerUiProperty.dismiss();
                    ActionCallback actionCallback = bannerUiProperty.actionCallback;
                    if (actionCallback != null) {
                        actionCallback.onActionSelected(4);
                    }
                }
                break;
            case 5:
                DetailsFragment detailsFragment = (DetailsFragment) owner;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Reports event 6 before closing the details screen with result 2, then
                    // consumes the key.
                    ConsentRepository.broadcast(new ConsentEvent(6), detailsFragment.consentData);
                    detailsFragment.closeWithResult(2, true);
                    handled = true;
                }
                break;
            case 6:
                VendorListFilterFragment vendorListFilterFragment = (VendorListFilterFragment) owner;

                if (ConsentUtils.isBackKeyReleased(keyCode, event)) {
                    // The working selection is replaced by savedSelection before dismissing, so
                    // changes held only in currentSelection are dropped; the list fragment in kind
                    // 8 does the same.
                    vendorListFilterFragment.currentSelection = vendorListFilterFragment.savedSelection;
                    vendorListFilterFragment.dismiss();
                }
                break;
            case 7:
                SimpleFragment simpleFragment = (SimpleFragment) owner;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    simpleFragment.onBackPressed();
                    handled = true;
                }
                break;
            case 8:
                ListFragment listFragment = (ListFragment) owner;

                if (ConsentUtils.isBackKeyReleased(keyCode, event)) {
                    listFragment.currentSelection = listFragment.savedSelection;
                    listFragment.dismiss();
                }
                break;
            case 9:
                PromptFragment promptFragment = (PromptFragment) owner;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    promptFragment.dismiss();
                }
                // Set outside the key test, so this dialog consumes every key event, not only the
                // back release; kind 10 does the same.
                handled = true;
                break;
            case 10:
                ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) owner;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Event 6 goes to the fragment's own event listener, then the dialog is
                    // dismissed and the theme listener, when set, receives action 6.
                    ConsentEvent closeEvent = new ConsentEvent(6);
                    themeSettingsFragment.eventListener.onEvent(closeEvent);
                    themeSettingsFragment.dismiss();
                    OnThemeChangedListener themeListener = themeSettingsFragment.themeListener;
                    if (themeListener != null) {
                        themeListener.onActionSelected(6);
                    }
                }
                handled = true;
                break;
            case 11:
                SettingsViewModel settingsViewModel = (SettingsViewModel) owner;

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Broadcasts event 13 with the view model's consent data, then forwards action
                    // 3 to its own handler and consumes the key.
                    ConsentRepository.broadcast(new ConsentEvent(13), settingsViewModel.consentData);
                    settingsViewModel.onActionSelected(3);
                    handled = true;
                }
                break;
            default:
                // Any kind outside 0 to 11 lands here, so owner must be a VendorFilterFragment;
                // the close callback runs only when a filter listener is set.
                VendorFilterFragment vendorFilterFragment = (VendorFilterFragment) owner;

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    vendorFilterFragment.dismiss();
                    VendorFilterActionListener filterActionListener = vendorFilterFragment.filterActionListener;
                    if (filterActionListener != null) {
                        filterActionListener.onClose();
                    }
                }
                break;
        }
        return handled;
    }
}
