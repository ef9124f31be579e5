/*
 * A single View.OnClickListener serves many unrelated buttons by dispatching on caseId. Each case
 * casts firstArg and secondArg to the pair of objects it needs. The cases confirm consent and log
 * it, show an illustration details dialog, keep one radio button checked in a list, and forward a
 * banner payload to a callback. Others open a link, apply one consent value to a whole vendor
 * list, pass in-app message button clicks to their views, wrap another listener with logging, or
 * dial a store. The stored objects are only read and called, never replaced, so one instance gives
 * the same behaviour on every click.
 */
package app.consent.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.banner.BannerFragment;
import app.banner.ClickRouter;
import banner.OtSdkFilterScreen;
import app.banner.SettingsViewModel;
import banner.WebViewFragment;

import checks.NullChecks;

import com.exponea.sdk.models.InAppMessagePayloadButton;
import com.exponea.sdk.view.InAppMessageDialog;
import com.exponea.sdk.view.InAppMessageSlideIn;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import controller.ConsentActions;
import controller.ConsentControllerImpl;

import defaults.SettingsDefaults;

import details.ActionCallback;
import details.ClickCallback;
import consent.details.ConsentListAdapter;
import consent.details.IllustrationHost;
import details.SelectCallback;
import consent.details.ToggleViewHolder;

import diagnostics.CollectionUtilsKt;

import digital.riag.appsolution.storefinder.ui.StoreDetailView;

import items.BannerController;
import items.VendorItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import links.LinkUtils;

import model.BannerUiProperty;

import org.json.JSONArray;
import org.json.JSONObject;

import consent.sdk.ConsentUtils;
import sdk.StringUtils;

import state.FlagState;
import state.OTBannerDataHolder;

import app.store2.Store;

import views.VendorFilterState;
import views.VendorsListViews;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * caseId must match the types held in firstArg and secondArg; a mismatch shows up only on
     * click, as a ClassCastException at the cast.
     */
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    public MultiClickListener(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // caseId selects which click handler runs for the two stored arguments
    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        switch (caseId) {
            case 0: {
                ConsentHelper helper = (ConsentHelper)firstArg;
                ConsentActions actions = (ConsentControllerImpl)secondArg;

                // Status 0 and every other status are handled the same way: event 3 is logged on
                // each click, and confirmed only moves from false to true. Repeated clicks log
                // again but leave the flag set, which ConsentStatusRunnable later reads.
                switch (helper.status) {
                    case 0 -> {
                        actions.logEvent(3);
                        if (!helper.confirmed) {
                            helper.confirmed = true;
                        }
                    }
                    default -> {
                        actions.logEvent(3);
                        if (!helper.confirmed) {
                            helper.confirmed = true;
                        }
                    }
                }
                return;
            }
            // Behaves exactly like case 0 on the same pair of types.
            case 1: {
                ConsentHelper consentHelper = (ConsentHelper)firstArg;
                ConsentActions consentActions = (ConsentControllerImpl)secondArg;

                switch (consentHelper.status) {
                    case 0 -> {
                        consentActions.logEvent(3);
                        if (!consentHelper.confirmed) {
                            consentHelper.confirmed = true;
                        }
                    }
                    default -> {
                        consentActions.logEvent(3);
                        if (!consentHelper.confirmed) {
                            consentHelper.confirmed = true;
                        }
                    }
                }
                return;
            }
            case 2: {
                IllustrationHost host = (IllustrationHost)firstArg;
                JSONObject details = (JSONObject)secondArg;
                host.getClass();
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                // The fragment gets its tag through the "string" argument, and the same tag is
                // used when it is shown.
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                webViewFragment.setArguments(bundle);
                webViewFragment.title = host.title;
                webViewFragment.details = details;
                webViewFragment.settings = host.settings;
                if (!webViewFragment.isAdded()) {
                    // host.activity must be a FragmentActivity, because its support fragment
                    // manager hosts the dialog; any other type fails the cast.
                    webViewFragment.show(((FragmentActivity) host.activity).getSupportFragmentManager(), "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                }
                return;
            }
            case 3: {
                ConsentListAdapter adapter = (ConsentListAdapter)firstArg;
                ToggleViewHolder holder = (ToggleViewHolder)secondArg;

                // Single selection across rows: the adapter remembers the last checked button. For
                // example, after row A, tapping row B unchecks A, checks B and stores B. On the
                // first tap selected is null, so only the new button is checked.
                CompoundButton compoundButton = adapter.selected;
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }
                holder.radioButton.setChecked(true);
                adapter.selected = holder.radioButton;
                return;
            }
            case 4: {
                ClickCallback clickCallback = (ClickCallback)firstArg;
                BannerController bannerController = (BannerController)secondArg;

                int defaultInt = ClickCallback.DEFAULT_INT;
                // Cases 4 to 6 follow one pattern. The callback must be non-null, then its handler
                // receives the banner controller's payload.
                NullChecks.checkParameter(clickCallback, "this$0");
                clickCallback.handler.invoke(bannerController.payload);
                return;
            }
            case 5: {
                ActionCallback actionCallback = (ActionCallback)firstArg;
                BannerController bannerController = (BannerController)secondArg;

                int defaultInt = ActionCallback.DEFAULT_INT;
                NullChecks.checkParameter(actionCallback, "this$0");
                actionCallback.handler.invoke(bannerController.payload);
                return;
            }
            case 6: {
                SelectCallback selectCallback = (SelectCallback)firstArg;
                BannerController bannerController4 = (BannerController)secondArg;

                int defaultInt = SelectCallback.DEFAULT_INT;
                NullChecks.checkParameter(selectCallback, "this$0");
                selectCallback.handler.invoke(bannerController4.payload);
                return;
            }
            case 7: {
                BannerFragment bannerFragment = (BannerFragment)firstArg;
                BannerUiProperty uiProperty = (BannerUiProperty)secondArg;

                ConsentUtils shared = BannerFragment.SHARED;
                NullChecks.checkParameter(bannerFragment, "this$0");
                NullChecks.checkParameter(uiProperty, "$otBannerUIProperty");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the link opens only while the banner is on screen.
                LinkUtils.openLink(bannerFragment.requireContext(), uiProperty.link.url);
                return;
            }
            case 8: {
                final OtSdkFilterScreen screen = (OtSdkFilterScreen)firstArg;
                VendorFilterState filterState = (VendorFilterState)secondArg;

                int defaultInt = OtSdkFilterScreen.DEFAULT_INT;
                NullChecks.checkParameter(screen, "this$0");
                NullChecks.checkParameter(filterState, "$this_with");
                // The select-all state is read first, because it is the single value applied to
                // every vendor below.
                final boolean isChecked = filterState.selectAll.isChecked();
                final OTBannerDataHolder holder = screen.getHolder();
                ArrayList vendorIds = holder.allIds;
                // Both collections are cleared in place and rebuilt from holder.vendors, so ids
                // from an earlier click never remain.
                vendorIds.clear();
                LinkedHashMap idToNameMap = holder.namesToIds;
                idToNameMap.clear();
                Iterator vendorIdIterator = ((Iterable<VendorItem>) StringUtils.convert(holder.vendors)).iterator();

                // Every vendor id goes into the id list, but a name entry is added only when
                // resolveName returns non-null. For example, vendors "a" and "b" where only "a"
                // resolves to a name give ids [a, b] and a map holding one name mapped to "a".
                while(vendorIdIterator.hasNext()) {
                    VendorItem vendorItem = (VendorItem)vendorIdIterator.next();
                    vendorIds.add(vendorItem.id);
                    String vendorId = holder.nameResolver.resolveName(vendorItem.id);
                    if (vendorId != null) {
                        // The map is keyed by the resolved name, with the vendor id as the value.
                        idToNameMap.put(vendorId, vendorItem.id);
                    }
                }

                OTPublishersHeadlessSDK sdk = holder.sdk;
                if (sdk != null) {
                    NullChecks.checkParameter(vendorIds, "<this>");
                    // The SDK takes the ids as a JSONArray, so the list is copied in order and the
                    // same checked value is applied to all of them at once.
                    JSONArray idArray = new JSONArray();
                    Iterator<String> vendorIdIterator2 = vendorIds.iterator();
                    while(vendorIdIterator2.hasNext()) {
                        idArray.put((String)vendorIdIterator2.next());
                    }
                    sdk.updateAllSDKConsentStatus(idArray, isChecked);
                }
                // The refresh runs even when sdk is null, so the rebuilt lists are still used
                // without a consent update.
                holder.refresh();
                return;
            }
            case 9: {
                SettingsViewModel settingsViewModel = (SettingsViewModel)firstArg;
                VendorsListViews listViews = (VendorsListViews)secondArg;

                SettingsDefaults sharedDefaults = SettingsViewModel.SHARED;
                NullChecks.checkParameter(settingsViewModel, "this$0");
                NullChecks.checkParameter(listViews, "$this_with");
                // The toggle's current state becomes the consent value for all vendors.
                boolean isChecked = listViews.toggle.isChecked();
                FlagState flagState = settingsViewModel.getFlagState();
                OTPublishersHeadlessSDK sdk = flagState.sdk;
                if (sdk != null) {
                    // consentIds is converted to a single String before it is handed to the SDK's
                    // local bulk update.
                    sdk.updateAllVendorsConsentLocal((String)StringUtils.convert(flagState.consentIds), isChecked);
                }
                // As in case 8, the refresh runs whether or not an SDK was present.
                flagState.refresh();
                return;
            }
            case 10:
                // Cases 10 and 11 pass the clicked view and the payload button to static helpers
                // on the in-app message dialog and slide-in views.
                InAppMessageDialog.d((InAppMessageDialog)firstArg, (InAppMessagePayloadButton)secondArg, view);
                return;
            case 11: {
                InAppMessageSlideIn slideIn = (InAppMessageSlideIn)firstArg;
                InAppMessagePayloadButton button = (InAppMessagePayloadButton)secondArg;

                InAppMessageSlideIn.a(slideIn, button, view);
                return;
            }
            case 12: {
                ConsentControllerImpl consentControllerImpl = (ConsentControllerImpl)secondArg;
                View.OnClickListener onClickListener = (View.OnClickListener)firstArg;

                int[] codes = ConsentControllerImpl.CODES;
                consentControllerImpl.getClass();
                // The wrapped listener runs first and event 1 is logged only after it returns, so
                // an exception in the wrapped listener skips the log.
                onClickListener.onClick(view);
                consentControllerImpl.logEvent(1);
                return;
            }
            // Any caseId outside 0 to 12, negative values included, ends up here and dials the
            // store's phone number through the view's context.
            default: {
                StoreDetailView storeView = (StoreDetailView)firstArg;
                Store store = (Store)secondArg;

                int defaultInt = StoreDetailView.DEFAULT_INT;
                NullChecks.checkParameter(storeView, "this$0");
                NullChecks.checkParameter(store, "$store");
                Context context = storeView.getContext();
                NullChecks.checkValue(context, "getContext(...)");
                CollectionUtilsKt.dial(context, store.phoneNumber);
            }
        }
    }

    /**
     * Fixes caseId to 12. Case 12 casts firstArg to View.OnClickListener, so the router passed
     * here is the listener that gets wrapped.
     */
    public MultiClickListener(ConsentControllerImpl secondArg, ClickRouter firstArg) {
        this.caseId = 12;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
