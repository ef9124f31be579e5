/*
 * Shows a dialog that lists filter groups, lets the user tick them, and hands the chosen set to
 * filterStore. onCreate picks the dialog theme from stored SDK settings. onCreateView merges
 * colours and texts from the loaded theme, the preference center JSON and fixed defaults, builds
 * the group list, and styles the cancel text and the apply button. The groups come from stored
 * culture domain data when filterType is "general", otherwise from the vendor data in the
 * preference center JSON. The apply button or onFilterApplied(1) passes the adapter's filters to
 * filterStore, cancel restores originalFilters, and both then call n().
 */
package app.banner;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.compat.ProfilePreferences;
import app.consent.ConsentHelper;
import app.consent4.DialogShowListener;
import app.model.ButtonStyle2;
import app.model.FontFamilyAsset;
import app.model.ThemeData;
import consent.details.OnFilterChangedListener;
import consent.details.VendorFilterAdapter;
import consent.sdk.ConsentUtils;
import cz.penny.app.R;
import dialogs.BaseDialogFragment;
import dialogs.ThemeConfig;
import fonts.FontSpec;
import listeners.OnThemeChangedListener;
import loaders.PreferenceCenterThemeLoader;
import logging.Logger;
import themes.ThemedContextWrapper;
import ui.ConsentRepository;
import util.StringUtils;

/**
 * Dialog that lets the user filter the vendor list by group.
 */
public class VendorListFilterFragment extends BaseDialogFragment implements OnFilterChangedListener,
        View.OnClickListener,
        OnThemeChangedListener {

    /**
     * Vertical list of filter groups, given a fixed size and a LinearLayoutManager in
     * onCreateView.
     */
    public RecyclerView filterList;

    /**
     * Compared case-insensitively with "general" in onCreateView; that value reads groups from
     * stored culture domain data, and any other value, null included, reads the vendor list from
     * the preference center JSON.
     */
    public String filterType;

    /**
     * Set from getContext at the start of onCreateView and reused by the preference reads and by
     * onConfigurationChanged.
     */
    public Context context;

    /**
     * Passed to each new VendorFilterAdapter as the initial selection; cancel points it back at
     * originalFilters, so the next onCreateView starts from that map.
     */
    public Map selectedFilters;

    /**
     * Rebuilt on each onCreateView; its getFilters result is what gets handed to filterStore.
     */
    public VendorFilterAdapter filterAdapter;

    /**
     * Source of getPreferenceCenterData; when it is still null in onCreate, n() is called before
     * the theme checks.
     */
    public OTPublishersHeadlessSDK sdk;

    /**
     * Receives the chosen filters through applySelection, from both the apply button and
     * onFilterApplied.
     */
    public VendorFilterActionListener filterStore;

    public RelativeLayout filterLayout;

    public RelativeLayout footerLayout;
    public TextView cancelFilterView;
    public Button applyFilterButton;
    public View cancelDivider;
    /**
     * Null until onCreateView loads it, and stays null if the preference center read throws, which
     * skips every styling step.
     */
    public ThemeData themeData;
    public ConsentUtils themeHelper;
    /**
     * May be null; each custom typeface lookup checks it before use.
     */
    public OTConfiguration otConfiguration;
    public ThemeConfig themeConfig;
    public static final int DEFAULT_INDEX = 0;

    //keeps a copy of the initial list of filters
    public Map originalFilters;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after the superclass update so ConsentUtils.expandBottomSheet is called again with
        // the new configuration in place.
        ConsentUtils.expandBottomSheet(context, themeConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as sdk,
        // selectedFilters and filterStore survive a rotation.
        setRetainInstance(true);

        if (null == sdk) {
            n();
        }

        Context activity = getActivity();
        // Theme setup is skipped entirely when ConsentUtils rejects the activity.
        if (ConsentUtils.isContextValid(activity, "OT_VENDOR_FILTER")) {
            SharedPreferences sdkAppSharedPreference =
                    activity.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                            Context.MODE_PRIVATE);

            String sdkThemeMode = sdkAppSharedPreference.getString("OT_UX_SDK_THEME",
                    "NO_SDK_THEME_OVERRIDE");

            // Empty stored text counts as no override, the same as a missing key.
            sdkThemeMode = StringUtils.isEmpty(sdkThemeMode) ? "NO_SDK_THEME_OVERRIDE" : sdkThemeMode;

            // r() runs for two stored values only: "OT_SDK_UI_THEME" directly, or the landscape
            // full-screen AppCompat value checked below; anything else, such as
            // "NO_SDK_THEME_OVERRIDE", returns before r().
            if (!sdkThemeMode.equals("OT_SDK_UI_THEME")) {
                SharedPreferences sharedPreferences =
                        activity.getSharedPreferences(
                                "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                                Context.MODE_PRIVATE);

                String value = sharedPreferences.getString("OT_UX_SDK_THEME",
                        "NO_SDK_THEME_OVERRIDE");

                // Reads the same key from the same preferences file and applies the same
                // empty-to-default rule before comparing.
                if (!(!StringUtils.isEmpty(value) ? value : "NO_SDK_THEME_OVERRIDE").equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN"))
                    return;
            }

            OTLogger.a("OneTrust", 3, "set theme to OT defined theme ");
            r();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the apply button and the cancel view register this listener; any other id falls
        // through with no effect.
        int id = view.getId();

        if (id == R.id.btn_apply_filter) {
            // Apply passes the adapter's current selection to filterStore before n() runs.
            filterStore.applySelection(filterAdapter.getFilters());

            n();
        } else if (id == R.id.ot_cancel_filter) {
            // Cancel points selectedFilters back at originalFilters and does not call filterStore.
            selectedFilters = originalFilters;

            n();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        /* holds list of groups, vendors, general vendors for the current filter */
        JSONArray purposeList = null;

        context = getContext();
        themeHelper = new ConsentUtils(8);
        final LayoutInflater themedInflator;
        // When a wrapper is needed, inflating through a clone bound to a
        // Theme.AppCompat.Light.NoActionBar wrapper makes the inflated views resolve that theme's
        // attributes.
        if (StringUtils.needsThemeWrapper(context)) {
            Context contextThemeWrapper = new ThemedContextWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar);

            // clone the inflater using the ContextThemeWrapper
            themedInflator = inflater.cloneInContext(contextThemeWrapper);

        } else {
            themedInflator = inflater;
        }

        view = themedInflator.inflate(R.layout.fragment_ot_purpose_list, container, false);

        // The template id picks both the theme to load and the fallback palette: 11 takes the dark
        // colours below.
        int generatedTemplateId = ConsentRepository.getTemplateId(context, otConfiguration);

        themeData = null;
        JSONObject topLevelObject = null;
        try {
            // If this throws, themeData and topLevelObject both stay null and the catch only logs.
            topLevelObject = sdk.getPreferenceCenterData();
            //If flow fails no need to initialize this SDKData
            themeData = new PreferenceCenterThemeLoader(context, 3, 0).loadTheme(generatedTemplateId);

            // template colors take priority, then the SDK provided colors, then the defaults
            // (template 11 falls back to the dark palette)
            String sdkbackgroundColor = topLevelObject.optString("PcBackgroundColor");
            String sdkfilterBtnTextColor = topLevelObject.optString("PcButtonColor");
            String sdkTextColor = topLevelObject.optString("PcTextColor");

            /*====================== Root Layout Theme Setup ====================*/

            if (StringUtils.isEmpty(themeData.backgroundColor)) {
                // Fallback order for the background: loaded theme, then PcBackgroundColor, then a
                // fixed colour. Example: template 11 with both empty gives "#2F2F2F"; another
                // template with both empty gives "#FFFFFF".
                themeData.backgroundColor = !StringUtils.isEmpty(sdkbackgroundColor) ? sdkbackgroundColor
                        : (generatedTemplateId == 11 ? "#2F2F2F" : "#FFFFFF");
            }

            /*==================== Apply Button Theme Setup ===================*/

            if (StringUtils.isEmpty(themeData.buttonColor)) {
                // The button colour follows the same order; with no theme or SDK value it is
                // "#80BE5A" for template 11 and "#6CC04A" otherwise.
                themeData.buttonColor = !StringUtils.isEmpty(sdkfilterBtnTextColor) ? sdkfilterBtnTextColor
                        : (generatedTemplateId == 11 ? "#80BE5A" : "#6CC04A");
            }

            //take the text color from the Purpose Header Text Color
            FontFamilyAsset obHeaderStyle = themeData.titleStyle;

            if (StringUtils.isEmpty((String) obHeaderStyle.textColor)) {
                // The title colour falls back to PcTextColor, then "#FFFFFF" on template 11 or
                // "#696969" elsewhere, so it is never empty after this step.
                obHeaderStyle.textColor = !StringUtils.isEmpty(sdkTextColor) ? sdkTextColor
                        : (generatedTemplateId == 11 ? "#FFFFFF" : "#696969");
            }

            ButtonStyle2 applyFilterButtonStyle = themeData.applyButtonStyle;
            // Unlike the other fields, the apply text is always replaced by
            // PCenterApplyFiltersText even when the theme set one; optString yields an empty
            // string for a missing key.
            applyFilterButtonStyle.text = topLevelObject.optString("PCenterApplyFiltersText");
            if (StringUtils.isEmpty(applyFilterButtonStyle.getTextColor())) {
                // Text and background colours are only filled when the theme left them empty.
                applyFilterButtonStyle.textColor = topLevelObject.optString("PcButtonTextColor");
            }
            if (StringUtils.isEmpty(applyFilterButtonStyle.backgroundColor)) {
                applyFilterButtonStyle.backgroundColor = topLevelObject.optString("PcButtonColor");
            }

            FontFamilyAsset obCancelButtonStyle = themeData.cancelStyle;

            if (StringUtils.isEmpty((String) obCancelButtonStyle.text)) {
                // Cancel text and colour likewise keep any theme value and only fill gaps from the
                // JSON.
                obCancelButtonStyle.text = topLevelObject.optString("PCenterCancelFiltersText");
            }
            if (StringUtils.isEmpty((String) obCancelButtonStyle.textColor)) {
                obCancelButtonStyle.textColor = topLevelObject.optString("PcTextColor");
            }

            //List Filter Header Title and SubTitle
            FontFamilyAsset filterHeaderTitleStyle = themeData.titleStyle;
            if (StringUtils.isEmpty((String) filterHeaderTitleStyle.textColor)) {
                filterHeaderTitleStyle.textColor = topLevelObject.optString("PcTextColor");
            }


        } catch (JSONException exception) {
            // Logged at level 6; the view is still built, but without themeData no styling is
            // applied.
            Logger.logError("failed to initialize SDK list filter data, e: ", exception, "VendorListFilter", 6);
        }

        filterList = view.findViewById(R.id.filter_list);
        // Declares that adapter changes do not alter the list's own size, so RecyclerView need not
        // re-measure it on each change.
        filterList.setHasFixedSize(true);
        filterList.setLayoutManager(new LinearLayoutManager(getActivity()));


        cancelFilterView = view.findViewById(R.id.ot_cancel_filter);
        footerLayout = view.findViewById(R.id.footer_layout);

        applyFilterButton = view.findViewById(R.id.btn_apply_filter);

        footerLayout = view.findViewById(R.id.footer_layout);

        filterLayout = view.findViewById(R.id.filter_layout);
        cancelDivider = view.findViewById(R.id.cancel_divider);
        // Both views route to onClick, which tells them apart by id.
        applyFilterButton.setOnClickListener(this);
        cancelFilterView.setOnClickListener(this);

        if ("general".equalsIgnoreCase(filterType)) {
            // find linked groups for all general vendors
            purposeList = new JSONArray();
            SharedPreferences defaultUserPreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE);
            SharedPreferences multiProfilePreferences = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE);
            // profilePreferences is only set when multi-profile is on, and only read in that case.
            SharedPreferences profilePreferences = null;
            boolean multiProfileEnabled = false;
            // The multi-profile flag is read from the default user preferences file; when true,
            // reads go through ProfilePreferences for the stored active profile id, which is empty
            // if none is stored.
            if (Logger.readBoolean(Boolean.FALSE, multiProfilePreferences, "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new ProfilePreferences(context, defaultUserPreferences, activeProfileId);
                multiProfileEnabled = true;
            }

            // Missing, empty or unparsable culture data all end as an empty object, which adds no
            // groups.
            String cultureDomainData = (multiProfileEnabled ? profilePreferences : defaultUserPreferences)
                    .getString("OTT_CULTURE_DOMAIN_DATA", "");
            JSONObject cultureDomainObject = null;
            if (!StringUtils.isEmpty(cultureDomainData)) {
                try {
                    cultureDomainObject = new JSONObject(cultureDomainData);
                } catch (JSONException e) {
                    Logger.logException(e, new StringBuilder("error while returning culture domain data, err: "),
                            "OneTrust", 6);
                }
            }
            if (cultureDomainObject == null) {
                cultureDomainObject = new JSONObject();
            }

            // Keeps only groups whose GeneralVendorsIds array is non-empty. Example: group A with
            // two ids, B with none and C with one give a list of A and C. A group lacking the key
            // throws, ending the loop with earlier groups kept.
            if (!ConsentHelper.isEmptyObject(cultureDomainObject) && cultureDomainObject.has("Groups")) {
                try {
                    JSONArray groups = cultureDomainObject.getJSONArray("Groups");
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject group = groups.getJSONObject(i);
                        if (!ConsentHelper.isEmptyArray(group.getJSONArray("GeneralVendorsIds"))) {
                            purposeList.put(group);
                        }
                    }
                } catch (JSONException e) {
                    Logger.logError("error while filtering groups: ", e, "GeneralVendors", 6);
                }
            }
            // Logs the whole kept array at level 4.
            OTLogger.a("GeneralVendors", 4, "General Vendor Linked Groups on Filter: " + purposeList);
        } else {
            // Other filter types take the vendor array from the preference center JSON and pass it
            // through ConsentRepository.buildVendorList.
            purposeList = consent.sdk.StringUtils.extractVendorArray(topLevelObject);
            purposeList = ConsentRepository.buildVendorList(purposeList);
        }

        /* update filter adapter, if we get different filter category */
        filterAdapter = new VendorFilterAdapter(purposeList, selectedFilters, themeData, otConfiguration, this);
        filterList.setAdapter(filterAdapter);

        // Everything below needs the loaded theme; colours go through Color.parseColor, which
        // throws on text it cannot read.
        if (null != themeData) {

            /*Root Layout background Color*/
            filterLayout.setBackgroundColor(Color.parseColor(themeData.backgroundColor));
            footerLayout.setBackgroundColor(Color.parseColor(themeData.backgroundColor));

            FontFamilyAsset listFilterTitle = themeData.cancelStyle;

            // Cancel view styling sets the text, then typeface, size, colour and alignment, each
            // of the last three only when the theme supplies a value.
            cancelFilterView.setText((String) listFilterTitle.text);
            FontSpec cancelBtnTitle = (FontSpec) listFilterTitle.fontSpec;

            // A custom typeface from otConfiguration is used when its key is set and maps to a
            // typeface; otherwise a family name or the current typeface is combined with the
            // style.
            if (!StringUtils.isEmpty((String) cancelBtnTitle.typeFaceKey) && otConfiguration != null && otConfiguration.getOtTypeFaceMap((String) cancelBtnTitle.typeFaceKey) != null) {
                cancelFilterView.setTypeface(otConfiguration.getOtTypeFaceMap((String) cancelBtnTitle.typeFaceKey));
            } else {
                int titleTextStyle = -1;
                // Style -1 means keep the view's current style; if the view has no typeface, -1 is
                // passed on unchanged.
                if (cancelBtnTitle.textStyle == -1) {
                    final Typeface typeface = cancelFilterView.getTypeface();
                    if (typeface != null) {
                        titleTextStyle = typeface.getStyle();
                    }
                } else {
                    titleTextStyle = cancelBtnTitle.textStyle;
                }
                cancelFilterView.setTypeface(!StringUtils.isEmpty((String) cancelBtnTitle.fontFamily) ?
                        Typeface.create((String) cancelBtnTitle.fontFamily, titleTextStyle) :
                        Typeface.create(cancelFilterView.getTypeface(), titleTextStyle));
            }

            if (!StringUtils.isEmpty((String) cancelBtnTitle.textSize)) {
                // Size text such as "14" becomes 14f, which setTextSize(float) reads in scaled
                // pixels.
                cancelFilterView.setTextSize(Float.parseFloat((String) cancelBtnTitle.textSize));
            }

            if (!StringUtils.isEmpty((String) listFilterTitle.textColor)) {
                cancelFilterView.setTextColor(Color.parseColor((String) listFilterTitle.textColor));
            }

            if (!StringUtils.isEmpty((String) listFilterTitle.textAlignment)) {
                // Alignment is stored as text and parsed to an int before being handed to
                // ConsentRepository.setTextGravity.
                ConsentRepository.setTextGravity(cancelFilterView, Integer.parseInt((String) listFilterTitle.textAlignment));
            }

            ButtonStyle2 applyButtonStyle = themeData.applyButtonStyle;

            // The divider keeps its layout colour when the theme has none.
            if(!StringUtils.isEmpty(themeData.dividerColor)) {
                cancelDivider.setBackgroundColor(Color.parseColor(themeData.dividerColor));
            }

            // Button Text
            applyFilterButton.setText(applyButtonStyle.getText());
            // The apply button repeats the cancel view's rules for typeface, style, size and
            // colour.
            FontSpec applyButtonTitle = (FontSpec) applyButtonStyle.fontSpec;

            if (!StringUtils.isEmpty((String) applyButtonTitle.typeFaceKey) && otConfiguration != null && otConfiguration.getOtTypeFaceMap((String) applyButtonTitle.typeFaceKey) != null) {
                applyFilterButton.setTypeface(otConfiguration.getOtTypeFaceMap((String) applyButtonTitle.typeFaceKey));
            } else {
                int styleType = -1;
                if (applyButtonTitle.textStyle == -1) {
                    final Typeface typeface = applyFilterButton.getTypeface();
                    if (typeface != null) {
                        styleType = typeface.getStyle();
                    }
                } else {
                    styleType = applyButtonTitle.textStyle;
                }
                applyFilterButton.setTypeface(!StringUtils.isEmpty((String) applyButtonTitle.fontFamily) ?
                        Typeface.create((String) applyButtonTitle.fontFamily, styleType) :
                        Typeface.create(applyFilterButton.getTypeface(), styleType));
            }

            if (!StringUtils.isEmpty((String) applyButtonTitle.textSize)) {
                applyFilterButton.setTextSize(Float.parseFloat((String) applyButtonTitle.textSize));
            }

            if (!StringUtils.isEmpty(applyButtonStyle.getTextColor())) {
                applyFilterButton.setTextColor(Color.parseColor(applyButtonStyle.getTextColor()));
            }

            // Background and border come from the merged apply button style; the background was
            // filled from PcButtonColor earlier if the theme lacked one.
            ConsentRepository.applyButtonStyle(
                    context,
                    applyFilterButton,
                    applyButtonStyle,
                    applyButtonStyle.backgroundColor,
                    (String) applyButtonStyle.borderColor
            );
        }
        return view;
    }

    @Override
    public void onFilterApplied(final int layoutEvent) {
        // Only event 1 applies the selection and calls n(); any other value is ignored.
        if (layoutEvent == 1) {
            filterStore.applySelection(filterAdapter.getFilters());
            n();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Set in onCreateDialog, the listener is in place before the dialog is first shown.
        dialog.setOnShowListener(new DialogShowListener(this, 7));
        return dialog;
    }
}
