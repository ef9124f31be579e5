/*
 * Hosts the TV consent flow in one dialog whose child screens swap in and out of a single
 * container. onCreate initializes the shared consent stores, may apply the SDK theme, and then
 * shows either the banner or the preference center. Child screens report choices through
 * onActionSelected, which either records a consent action on a background thread and dismisses, or
 * pushes a vendor list screen. currentScreen tracks the visible screen and guides
 * onCloseRequested, which reports a close event and then pops one screen or dismisses the dialog.
 * Every screen is pushed onto the child back stack, so closing returns to the previous one.
 */
package app.consent4;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.HashMap;

import common.StringUtils;
import cz.penny.app.R;
import dialog.BaseDialogFragment;
import dialog.ThemeConfig;
import event.ConsentCallback;
import event.ConsentEvent;
import consent.sdk.ConsentUtils;
import helpers.LogHelper;
import repository.ConsentRepository;
import themes.ThemedContextWrapper;
import tvdata.BannerViewModel;
import tvdata.ConsentManager;
import tvdata.ConsentSettings;
import tvdata.ConsentStore;
import tvdata.VendorData;

public class TvConsentFragment extends BaseDialogFragment {
    public static final int DEFAULT_PAGE = 0;

    /**
     * Read in onCreate: 0 starts on the banner, any other value opens the preference center
     * directly.
     */
    public int mode;
    // Screen shown: 0 banner, 1 preference center, 3-6 list screens
    public int currentScreen;
    /**
     * Dialog resized by setupFullHeight on configuration changes; when null there, a new
     * ThemeConfig is built from the activity.
     */
    public ThemeConfig bottomSheetDialog;
    public BottomSheetBehavior bottomSheetBehavior;
    public FrameLayout bottomSheetLayout;
    public TvBannerFragment bannerFragment;
    public OTConfiguration otConfiguration;
    public OTPublishersHeadlessSDK sdk;
    public ConsentRepository eventTracker;
    public FragmentActivity activity;
    /**
     * Handed to every child screen and sent along with each broadcast consent event.
     */
    public ConsentCallback consentData;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Attaches a show listener of kind 0, bound to this fragment, before the dialog is
        // returned.
        dialog.setOnShowListener(new DialogShowListener(this, 0));

        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        // The SDK instance is created only when the activity exists and no sdk was set beforehand.
        if (null != this.activity
                && null == this.sdk) {
            this.sdk = new OTPublishersHeadlessSDK(this.activity);
        }
        // Any failure while loading the shared stores is logged and skipped, so the fragment still
        // goes on to show its first screen.
        try {
            if (null != this.activity) {
                // Set up managers, repositories for all child fragments
                ConsentManager.getInstance().initialize(this.activity);
                ConsentSettings settings = ConsentSettings.getInstance();
                settings.initialize(this.activity);
                BannerViewModel.getInstance().initialize(this.activity);
                this.eventTracker = new ConsentRepository(5);
                // The settings object is initialized first, then loadData runs twice, once for
                // ConsentStore and once for VendorData.
                ConsentStore.getInstance().data = settings.loadData(this.activity);
                ConsentStore.getInstance().initialize(this.activity);
                VendorData.getInstance().data = settings.loadData(this.activity);
            }
        } catch (Exception e) {
            LogHelper.logError(e, new StringBuilder("error while initializing data on TV, err = "), "OneTrust", 6);
        }

        Context context = getActivity();
        // The theme override applies only inside the TV container. The SDK UI theme value applies
        // it directly; otherwise the same preference is read again and the theme is applied only
        // for the landscape full-screen value. An empty stored value counts as no override.
        if (ConsentUtils.isInContainer(context, "OT_TV_CONTAINER")) {
            SharedPreferences preferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                    0);
            String sdkTheme = preferences.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            if (!(StringUtils.isEmpty(sdkTheme) ? "NO_SDK_THEME_OVERRIDE" : sdkTheme).equals("OT_SDK_UI_THEME")) {
                String appTheme = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                        0).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
                if ((StringUtils.isEmpty(appTheme) ? "NO_SDK_THEME_OVERRIDE" : appTheme)
                        .equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {
                    OTLogger.a("OneTrust", 3, "set theme to OT defined theme ");
                    applyOtTheme();
                }
            } else {
                OTLogger.a("OneTrust", 3, "set theme to OT defined theme ");
                applyOtTheme();
            }
        }

        // Show the banner first unless another mode was set
        if (this.mode == 0) {
            this.currentScreen = 0;
            OTConfiguration configuration = otConfiguration;
            TvBannerFragment t = new TvBannerFragment();

            Bundle bundle = new Bundle();
            bundle.putString("FRAGMENT_TAG", "OT_BANNER");
            t.setArguments(bundle);
            // required params for the TvBannerFragment
            t.listener = this;
            t.otConfiguration = configuration;
            this.bannerFragment = t;

            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction androidxFragmentManagerAB = childFragmentManager.beginTransaction();
            // bannerFragment and its arguments bundle are set just above because
            // setBannerFocusedButton writes only when both exist; here button 0 gets the initial
            // focus.
            setBannerFocusedButton(0);
            androidxFragmentManagerAB.replace(R.id.tv_main_lyt, this.bannerFragment, null);
            androidxFragmentManagerAB.addToBackStack("OT_BANNER");
            androidxFragmentManagerAB.commit();
        } else {
            showPreferenceCenter();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle b) {
        // When a theme wrapper is needed, inflation runs in a copy of the inflater bound to the
        // AppCompat light no-action-bar theme; otherwise the given inflater is used unchanged.
        LayoutInflater themeWrapperLayoutInflater = StringUtils.needsThemeWrapper(this.activity)
                ? layoutInflater.cloneInContext(new ThemedContextWrapper(this.activity, R.style.Theme_AppCompat_Light_NoActionBar))
                : layoutInflater;

        return themeWrapperLayoutInflater.inflate(R.layout.ot_pc_main_tvfragment, container, false);
    }

    /**
     * Keeps the bottom sheet at full height after configuration changes
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupFullHeight(this.bottomSheetDialog);
    }

    public final void setupFullHeight(ThemeConfig bottomSheetDialog) {
        if (null != getActivity() && null == bottomSheetDialog) {
            OTLogger.a("OTTV", 3, "setupFullHeight: null instance found, recreating bottomSheetDialog");
            bottomSheetDialog = new ThemeConfig(getActivity());
        }

        // design_bottom_sheet is the sheet container inside the dialog; when it is absent, its
        // height and state are left alone.
        this.bottomSheetLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (null != this.bottomSheetLayout) {
            this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetLayout);
            ViewGroup.LayoutParams layoutParams = this.bottomSheetLayout.getLayoutParams();
            int windowHeight = this.getScreenHeight();
            if (layoutParams != null) {
                // Height comes from getScreenHeight, so the sheet spans the full display height.
                layoutParams.height = windowHeight;
            }
            this.bottomSheetLayout.setLayoutParams(layoutParams);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet fully.
            this.bottomSheetBehavior.setState(3);
        }
    }

    public final int getScreenHeight() {
        // The metrics stay at zero when there is no activity, so this then returns 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (null != getActivity()) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            OTLogger.a("OneTrust", 6, "TV: getActivity() returned null");
        }
        return displayMetrics.heightPixels;
    }

    // Handles the actions selected on the child screens
    @Override
    public final void onActionSelected(int action) {

        // Every check runs on its own and unmatched codes do nothing. Each recorded choice maps to
        // a consent action and label: for example, 11 becomes action 3 labelled Banner - Allow
        // All, and trackActionAsync then dismisses the whole dialog.
        if (action == 14) {
            trackActionAsync(10, "Preference Center - Confirm");
        }

        if (action == 11) {
            trackActionAsync(3, "Banner - Allow All");
        }

        if (action == 12) {
            trackActionAsync(4, "Banner - Reject All");
        }

        if (action == 21) {
            trackActionAsync(8, "Preference Center - Allow All");
        }

        if (action == 22) {
            trackActionAsync(9, "Preference Center - Reject All");
        }

        // Codes 13 and 16 both record action 2 and differ only in label.
        if (action == 13) {
            trackActionAsync(2, "Banner - Close");
        }

        if (action == 16) {
            trackActionAsync(2, "Banner - Continue Without Accepting");
        }

        // The vendor list opened from the banner is screen 3, so closing it returns to the banner.
        // The banner's focus argument is set to button 2 before the list replaces it.
        if (action == 15) {
            currentScreen = 3;
            setBannerFocusedButton(2);
            showVendorList(null, false, false);
        }

        // Screens 5 (IAB vendors) and 4 (Google vendors) are opened from the preference center, so
        // onCloseRequested returns them to screen 1.
        if (action == 17) {
            currentScreen = 5;
            showVendorList(null, false, false);
        }

        if (action == 18) {
            currentScreen = 4;
            showVendorList(null, false, true);
        }

        if (action == 32) {
            trackActionAsync(20, "VendorList - Reject All");
        }

        if (action == 31) {
            trackActionAsync(19, "VendorList - Allow All");
        }

        if (action == 33) {
            trackActionAsync(14, "VendorList - Confirm");
        }

        if (action == 23) {
            onCloseRequested();
        }

        if (action == 42) {
            trackActionAsync(22, "SDKList - Reject All");
        }

        if (action == 41) {
            trackActionAsync(21, "SDKList - Allow All");
        }

        if (action == 43) {
            trackActionAsync(23, "SDKList - Confirm");
        }
    }

    /*
     * Shows the vendor list screen.
     *
     * @param vendorGrpId       A hashmap containing vendor group IDs
     * @param isFilterEnabled   Shows/hides filters
     * @param isGoogleVendor    When true shows google vendor screen, IAB vendors otherwise
     */
    public final void showVendorList(HashMap vendorGrpId, boolean isFilterEnabled, boolean isGoogleVendor) {
        ConsentRepository.broadcast(new ConsentEvent(12), consentData);

        ConsentCallback consentCallback = consentData;
        OTPublishersHeadlessSDK oTPublisherHeadlessSDK = sdk;
        OTConfiguration configuration = otConfiguration;

        ArticleListState vendorListData = new ArticleListState();

        Bundle bundle = new Bundle();

        bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST");
        vendorListData.setArguments(bundle);
        vendorListData.consentData = consentCallback;
        vendorListData.listener = this;
        vendorListData.sdk = oTPublisherHeadlessSDK;
        // Vendor utilities come from the SDK instance, so sdk must be set before this runs.
        vendorListData.vendorUtils = oTPublisherHeadlessSDK.getOtVendorUtils();
        vendorListData.filterEnabled = isFilterEnabled;
        vendorListData.vendorGroupIds = vendorGrpId;
        // The type starts as iab and switches to google only when isGoogleVendor is true;
        // vendorGrpId is passed through as given, null included.
        vendorListData.vendorType = "iab";
        vendorListData.otConfiguration = configuration;

        if (isGoogleVendor) {
            vendorListData.vendorType = "google";
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The list replaces whatever occupies the main container and is pushed as OT_VENDOR_LIST,
        // so one pop in onCloseRequested returns to the previous screen.
        transaction.replace(R.id.tv_main_lyt, vendorListData, null);
        transaction.addToBackStack("OT_VENDOR_LIST");
        transaction.commit();
    }

    // Closes the current screen by popping the back stack; dismisses the dialog when no screen is left
    public final void onCloseRequested() {
        // The label defaults to the preference center close; screen 2 and unknown screens keep it
        // and send no screen-specific event.
        String consentType = "Preference Center - Close";
        // The checks run in order, and each update moves to a screen already tested, so at most
        // one branch fires per call. For example, screen 4 sends event 13 and becomes 1, and the
        // screen-6 check then fails.
        if (this.currentScreen == 0) {
            ConsentRepository.broadcast(new ConsentEvent(2), consentData);
            consentType = "Banner - Close";
        }
        if (this.currentScreen == 1) {
            ConsentRepository.broadcast(new ConsentEvent(6), consentData);
            currentScreen = 0;
        }
        if (this.currentScreen == 3) {
            ConsentRepository.broadcast(new ConsentEvent(13), consentData);
            currentScreen = 0;
        }
        if (this.currentScreen == 4
                || 5 == this.currentScreen) {
            ConsentRepository.broadcast(new ConsentEvent(13), consentData);
            currentScreen = 1;
        }
        if (this.currentScreen == 6) {
            ConsentRepository.broadcast(new ConsentEvent(26), consentData);
            currentScreen = 1;
        }

        // On the banner nothing is popped; the dialog closes below.
        if (!consentType.equals("Banner - Close")) {
            // popBackStack only queues the pop, so the count read next still includes the screen
            // being closed.
            getChildFragmentManager().popBackStack();
        }

        // Closing the banner, or the last screen left, dismisses the dialog
        if (getChildFragmentManager().getBackStackEntryCount() <= 1 || consentType.equals("Banner - Close")) {
            // Reached when the banner closes or when at most one entry remains, meaning the root
            // screen pushed in onCreate is closing. Event 17 then carries the close label and the
            // whole dialog is dismissed.
            ConsentEvent consentEvent = new ConsentEvent(17);
            consentEvent.label = consentType;

            ConsentRepository.broadcast(consentEvent, consentData);
            dismiss();
        }
    }

    /*
     * This will set the default focused button.
     * @param focusedButton The default button that has focus
     */
    public final void setBannerFocusedButton(int focusedButton) {
        // Does nothing until the banner fragment and its arguments exist; the value is stored
        // under OT_TV_FOCUSED_BTN.
        if (bannerFragment != null && bannerFragment.getArguments() != null) {
            bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", focusedButton);
        }
    }

    public final void trackActionAsync(int consentAction, String tvLabel) {
        // Recording runs on a new thread through BackgroundTask with this fragment, the label and
        // the action; dismiss runs at once without waiting for it.
        Thread thread = new Thread(new BackgroundTask(this, tvLabel, consentAction));
        thread.start();
        dismiss();
    }

    /**
     * Screen 1 makes onCloseRequested send event 6 and reset currentScreen to 0 when this screen
     * closes.
     */
    public final void showPreferenceCenter() {
        // Show the preference center
        currentScreen = 1;

        ConsentCallback consentCallback = consentData;
        OTPublishersHeadlessSDK otPublisherHeadlessSDK = sdk;
        OTConfiguration configuration = otConfiguration;
        EmptyErrorHandler preferenceCenterFragment = new EmptyErrorHandler();

        Bundle bundle = new Bundle();
        bundle.putString("TV_PC_CONTENT", "OT_PC");

        preferenceCenterFragment.setArguments(bundle);
        preferenceCenterFragment.consentData = consentCallback;
        preferenceCenterFragment.listener = this;
        preferenceCenterFragment.sdk = otPublisherHeadlessSDK;
        preferenceCenterFragment.otConfiguration = configuration;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Pushed as OT_PC, so when the dialog opens straight here this is the only back stack
        // entry, and closing it dismisses the dialog.
        transaction.replace(R.id.tv_main_lyt, preferenceCenterFragment, null);
        transaction.addToBackStack("OT_PC");
        transaction.commit();
    }
}
