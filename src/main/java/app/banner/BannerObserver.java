/*
 * Turns LiveData updates into view changes, with the type code picking the work. With type 0 it
 * takes a BannerState and fills a BannerFragment's binding: click listeners, the "one_third"
 * small-top-bar layout, colors, titles, IAB texts, links, the close control, the additional
 * description and the logo, then ends in setupButtons. Most colors come from a fallback chain: the
 * element's own color from the view model's current bannerState value, or a state-wide color when
 * that is null or empty. The logo comes from a configured drawable or a Glide load, chosen by
 * offline-data flags in shared preferences and by network state. Any other type code takes a
 * LifecycleOwner and gives a FragmentViewBindingDelegate observer to its lifecycle.
 */
package app.banner;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;

import cz.penny.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.binding.BannerBinding;
import app.collection.ArrayMapCompat;
import app.compat.ProfilePreferences;
import app.consent.listeners.MultiClickListener;
import app.consent4.ComposerHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.delegate.FragmentBindingDelegate;
import app.imageloader.ManagerFragment;
import app.imageloader.ManagerRetriever;
import app.imageloader.SupportManagerFragment;
import app.imageloader.util.ThreadUtils;
import app.model.BannerUiProperty;
import app.model.ButtonStyle2;
import app.model.FontFamilyAsset;
import app.model.LinkConfig;
import app.model.LinkProperty;
import app.model.LogoProperty;
import app.preferences.PreferenceUtils;
import app.saveable.StringUtils;
import app.state.BannerState;
import app.text.regex.RegexUtils;
import app.theme.PreferenceCenterThemeLoader;
import app.ui.sort.BannerUtils;
import app.uisupport.LinkAccessibilityDelegate;
import app.uisupport.LogoRequestListener;
import app.viewcompat.ViewCompatHelper;

/**
 * One class serves two observer roles, so the pair (target, type) must match: type 0 expects a
 * BannerFragment target and BannerState values; any other type expects a FragmentBindingDelegate
 * target and LifecycleOwner values, or the casts throw ClassCastException.
 */
public final class BannerObserver implements Observer {
    /**
     * Only 0 has its own branch in onChanged; every other value, negative or large, runs the
     * default branch.
     */
    public final int type;
    /**
     * Kept as Object and cast on each change, so a mismatch with type only shows up when the first
     * value arrives, not at construction.
     */
    public final Object target;

    /**
     * No checks are done here; the caller is responsible for pairing target with the matching type
     * code.
     */
    public BannerObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs once for each LiveData emission. For type 0 the whole banner is restyled each time, so
     * listeners and styles are reapplied on every new BannerState rather than accumulated.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                BannerFragment this$0 = (BannerFragment) this.target;
                BannerState bannerState = (BannerState) obj;
                BannerUiProperty bannerUiProperty = bannerState.uiProperty;
                BannerBinding binding = this$0.getBinding();
                // Each control gets its own BannerClickListener, and the indices 0 to 8 are all
                // distinct, so the index is what tells the handler which control was tapped.
                binding.acceptButton.setOnClickListener(new BannerClickListener(this$0, 0));
                binding.rejectButton.setOnClickListener(new BannerClickListener(this$0, 1));
                binding.preferencesButton.setOnClickListener(new BannerClickListener(this$0, 2));
                binding.vendorListLink.setOnClickListener(new BannerClickListener(this$0, 3));
                binding.additionalLink.setOnClickListener(new BannerClickListener(this$0, 4));
                // Unlike the other controls, the policy link uses MultiClickListener with code 7
                // and also receives the current bannerUiProperty.
                binding.policyLink.setOnClickListener(new MultiClickListener(7, this$0, bannerUiProperty));
                binding.smallBannerClose.setOnClickListener(new BannerClickListener(this$0, 5));
                binding.closeBanner.setOnClickListener(new BannerClickListener(this$0, 6));
                binding.closeTextLink.setOnClickListener(new BannerClickListener(this$0, 7));
                binding.closeButton.setOnClickListener(new BannerClickListener(this$0, 8));
                BannerBinding binding2 = this$0.getBinding();
                // In the one_third layout the content sits between the small top bar and the
                // buttons: -1 and -2 are MATCH_PARENT and WRAP_CONTENT, rule 3 is BELOW and rule 2
                // is ABOVE.
                if (Intrinsics.areEqual("one_third", bannerUiProperty.layoutType)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                    layoutParams.addRule(3, binding2.smallBannerTopLayout.getId());
                    View view = binding2.buttonsLayout;
                    layoutParams.addRule(2, view.getId());
                    binding2.contentLayout.setLayoutParams(layoutParams);
                    // Orientation 2 is landscape, which takes the button-layout padding dimension
                    // as bottom padding; portrait uses the very-small margin instead.
                    int dimensionPixelSize = this$0.getResources().getConfiguration().orientation == 2 ? this$0.getResources().getDimensionPixelSize(R.dimen.ot_button_layout_padding) : this$0.getResources().getDimensionPixelSize(R.dimen.ot_margin_very_small);
                    int marginText = this$0.getResources().getDimensionPixelSize(R.dimen.ot_margin_text);
                    // Only the left, right and bottom padding of the buttons layout are set; top
                    // stays 0.
                    view.setPadding(marginText, 0, marginText, dimensionPixelSize);
                }
                View smallBannerTopLayout = this$0.getBinding().smallBannerTopLayout;
                // This reads the view model's current bannerState value, not the obj passed in. If
                // that value is null, the layout type is null, the one_third test fails and the
                // small top bar becomes GONE (8) instead of VISIBLE (0).
                BannerState bannerState2 = (BannerState) this$0.getViewModel().bannerState.d();
                BannerUiProperty uiProperty1;
                String str2 = (bannerState2 == null || (uiProperty1 = bannerState2.uiProperty) == null) ? null : uiProperty1.layoutType;
                smallBannerTopLayout.setVisibility(Intrinsics.areEqual("one_third", str2) ? 0 : 8);
                // The small close icon and small title exist only for the one_third layout, so
                // they are styled only in that case.
                if (Intrinsics.areEqual("one_third", bannerUiProperty.layoutType)) {
                    ImageView smallBannerCloseTextView = this$0.getBinding().smallBannerClose;
                    PreferenceCenterThemeLoader fontFamilyProperty = bannerUiProperty.closeButtonProperty;
                    androidx.lifecycle.f0_2 f0Var = this$0.getViewModel().bannerState;
                    BannerState d = (BannerState) f0Var.d();
                    BannerUiProperty uiProperty2;
                    PreferenceCenterThemeLoader closeProperty1;
                    String str;
                    // The close icon tint prefers the close button's own color and falls back to
                    // the state's textColor. For example, color "" with textColor "#333333" tints
                    // with "#333333".
                    String str3 = (d == null || (uiProperty2 = d.uiProperty) == null || (closeProperty1 = uiProperty2.closeButtonProperty) == null || (str = (String) closeProperty1.color) == null || str.length() == 0) ? null : str;
                    if (str3 == null) {
                        BannerState d2 = (BannerState) f0Var.d();
                        str3 = d2 != null ? d2.textColor : null;
                    }
                    smallBannerCloseTextView.setColorFilter(Color.parseColor(str3));
                    smallBannerCloseTextView.setVisibility(0);
                    // The content description comes from the same closeButtonProperty that the
                    // incoming state carries, not from the view model copy used for the color.
                    smallBannerCloseTextView.setContentDescription((String) fontFamilyProperty.contentDescription);
                    TextView smallBannerTitleTextView = this$0.getBinding().smallBannerTitle;
                    FontFamilyAsset smallBannerTitleTextProperty = bannerUiProperty.summaryTitleTextProperty;
                    // Only a stored visibility of exactly 0 shows the small title; any other
                    // number hides it with GONE, so INVISIBLE is never used here.
                    smallBannerTitleTextView.setVisibility(smallBannerTitleTextProperty.visibility == 0 ? 0 : 8);
                    androidx.lifecycle.f0_2 f0Var2 = this$0.getViewModel().bannerState;
                    BannerState d3 = (BannerState) f0Var2.d();
                    BannerUiProperty uiProperty3;
                    FontFamilyAsset fontFamilyAsset;
                    String str5;
                    // Same fallback as the close icon: the summary title's own text color if
                    // non-empty, otherwise the state's textColor.
                    String str4 = (d3 == null || (uiProperty3 = d3.uiProperty) == null || (fontFamilyAsset = uiProperty3.summaryTitleTextProperty) == null || (str5 = (String) fontFamilyAsset.textColor) == null || str5.length() == 0) ? null : str5;
                    if (str4 == null) {
                        BannerState d4 = (BannerState) f0Var2.d();
                        str4 = d4 != null ? d4.textColor : null;
                    }
                    // Title texts pass true as the fourth argument and description texts pass
                    // false, in every applyTextStyle call in this method.
                    ComposerHelpers.applyTextStyle(smallBannerTitleTextView, smallBannerTitleTextProperty, str4, true, this$0.otConfiguration);
                    ComposerHelpers.setText(smallBannerTitleTextView, (String) smallBannerTitleTextProperty.text);
                }
                BannerBinding binding3 = this$0.getBinding();
                // The full top layout is the opposite of the small top bar: with the same layout
                // type exactly one of the two is visible. A null view-model state gives a null
                // type, so this one is shown.
                View bannerTopLayout = binding3.bannerTopLayout;
                BannerState bannerState3 = (BannerState) this$0.getViewModel().bannerState.d();
                BannerUiProperty uiProperty4;
                String str6 = (bannerState3 == null || (uiProperty4 = bannerState3.uiProperty) == null) ? null : uiProperty4.layoutType;
                bannerTopLayout.setVisibility(!Intrinsics.areEqual("one_third", str6) ? 0 : 8);
                androidx.lifecycle.f0_2 f0Var3 = this$0.getViewModel().bannerState;
                BannerState d5 = (BannerState) f0Var3.d();
                BannerUiProperty uiProperty5;
                String str16;
                // The background prefers uiProperty.backgroundColor and falls back to the state's
                // backgroundColor. It is applied only when the result is non-empty, so otherwise
                // the layout keeps its existing background.
                String str7 = (d5 == null || (uiProperty5 = d5.uiProperty) == null || (str16 = uiProperty5.backgroundColor) == null || str16.length() == 0) ? null : str16;
                if (str7 == null) {
                    BannerState d6 = (BannerState) f0Var3.d();
                    str7 = d6 != null ? d6.backgroundColor : null;
                }
                if (str7 != null && str7.length() != 0) {
                    binding3.bannerBackground.setBackgroundColor(Color.parseColor(str7));
                }
                androidx.lifecycle.f0_2 f0Var4 = this$0.getViewModel().bannerState;
                BannerState d7 = (BannerState) f0Var4.d();
                BannerUiProperty uiProperty6;
                PreferenceCenterThemeLoader preferenceCenterThemeLoader;
                String str17;
                // The large close icon uses the same color chain as the small one; the tint is
                // skipped when StringUtils.isEmpty reports the chosen color empty.
                String str8 = (d7 == null || (uiProperty6 = d7.uiProperty) == null || (preferenceCenterThemeLoader = uiProperty6.closeButtonProperty) == null || (str17 = (String) preferenceCenterThemeLoader.color) == null || str17.length() == 0) ? null : str17;
                if (str8 == null) {
                    BannerState d8 = (BannerState) f0Var4.d();
                    str8 = d8 != null ? d8.textColor : null;
                }
                if (!StringUtils.isEmpty(str8)) {
                    binding3.closeBanner.getDrawable().setTint(Color.parseColor(str8));
                }
                FontFamilyAsset summaDescriptionTextProperty = bannerUiProperty.summaryDescriptionTextProperty;
                TextView bannerAlertNoticeTextView = binding3.alertNoticeText;
                String str15;
                // The notice text is set only when the property is shown and its text is
                // non-empty. Otherwise the view is hidden; the shown case never sets VISIBLE and
                // relies on the view's current visibility.
                if (summaDescriptionTextProperty.isShown() && (str15 = (String) summaDescriptionTextProperty.text) != null && str15.length() != 0) {
                    ComposerHelpers.setText(bannerAlertNoticeTextView, (String) summaDescriptionTextProperty.text);
                } else {
                    bannerAlertNoticeTextView.setVisibility(8);
                }
                TextView bannerVendorPurposeElement = binding3.policyLink;
                // Boolean.parseBoolean is true only for "true" in any letter case, so null, "yes"
                // or "1" all hide the policy link.
                bannerVendorPurposeElement.setVisibility(Boolean.parseBoolean(bannerUiProperty.policyLinkProperty.show) ? 0 : 8);
                bannerVendorPurposeElement.setText((String) bannerUiProperty.policyLinkProperty.linkTextProperty.text);
                BannerBinding binding4 = this$0.getBinding();
                TextView bannerTitleTextView = binding4.bannerTitle;
                FontFamilyAsset summaryTitleTextProperty = bannerUiProperty.summaryTitleTextProperty;
                androidx.lifecycle.f0_2 f0Var5 = this$0.getViewModel().bannerState;
                BannerState d9 = (BannerState) f0Var5.d();
                BannerUiProperty uiProperty7;
                FontFamilyAsset fontFamilyAsset2;
                String str27;
                // The main title's color falls back from the summary title's own text color to the
                // state's textColor.
                String str9 = (d9 == null || (uiProperty7 = d9.uiProperty) == null || (fontFamilyAsset2 = uiProperty7.summaryTitleTextProperty) == null || (str27 = (String) fontFamilyAsset2.textColor) == null || str27.length() == 0) ? null : str27;
                if (str9 == null) {
                    BannerState d10 = (BannerState) f0Var5.d();
                    str9 = d10 != null ? d10.textColor : null;
                }
                ComposerHelpers.applyTextStyle(bannerTitleTextView, summaryTitleTextProperty, str9, true, this$0.otConfiguration);
                // In one_third the small title replaces the main title, so the main one is hidden.
                // Otherwise the stored visibility int goes straight to setVisibility, unlike the
                // 0-or-GONE mapping used for the small title.
                if (Intrinsics.areEqual("one_third", bannerUiProperty.layoutType)) {
                    bannerTitleTextView.setVisibility(8);
                } else {
                    FontFamilyAsset summaryTitleTextProperty2 = bannerUiProperty.summaryTitleTextProperty;
                    String str10 = (String) summaryTitleTextProperty2.text;
                    bannerTitleTextView.setVisibility(summaryTitleTextProperty2.visibility);
                    ComposerHelpers.setText(bannerTitleTextView, str10);
                }
                FontFamilyAsset iabTitleTextProperty = bannerUiProperty.iabTitleTextProperty;
                TextView bannerIABTitleTextView = binding4.bannerIabTitle;
                androidx.lifecycle.f0_2 f0Var6 = this$0.getViewModel().bannerState;
                BannerState d11 = (BannerState) f0Var6.d();
                BannerUiProperty uiProperty8;
                FontFamilyAsset fontFamilyAsset3;
                String str28;
                // The IAB title color falls back from the IAB title's own text color to the
                // state's textColor.
                String str11 = (d11 == null || (uiProperty8 = d11.uiProperty) == null || (fontFamilyAsset3 = uiProperty8.iabTitleTextProperty) == null || (str28 = (String) fontFamilyAsset3.textColor) == null || str28.length() == 0) ? null : str28;
                if (str11 == null) {
                    BannerState d12 = (BannerState) f0Var6.d();
                    str11 = d12 != null ? d12.textColor : null;
                }
                ComposerHelpers.applyTextStyle(bannerIABTitleTextView, iabTitleTextProperty, str11, true, this$0.otConfiguration);
                String str12 = bannerState.iabType;
                boolean z = bannerState.iabEnabled;
                // The IAB title needs three things: IAB enabled, a non-empty iabType and a
                // non-empty iabTitle. For example, enabled with type "" hides it even when the
                // title has text.
                boolean iabShown = z && str12 != null && str12.length() != 0;
                String str14 = bannerState.iabTitle;
                bannerIABTitleTextView.setVisibility(iabShown && str14.length() > 0 ? 0 : 8);
                ComposerHelpers.setText(bannerIABTitleTextView, str14);
                BannerBinding binding5 = this$0.getBinding();
                FontFamilyAsset summaDescriptionTextProperty2 = bannerUiProperty.summaryDescriptionTextProperty;
                TextView bannerAlertNoticeTextView2 = binding5.alertNoticeText;
                androidx.lifecycle.f0_2 f0Var7 = this$0.getViewModel().bannerState;
                BannerState d13 = (BannerState) f0Var7.d();
                BannerUiProperty uiProperty9;
                FontFamilyAsset fontFamilyAsset4;
                String str29;
                // The alert notice color falls back from the summary description's own text color
                // to the state's textColor; it is styled as a description (false).
                String str13 = (d13 == null || (uiProperty9 = d13.uiProperty) == null || (fontFamilyAsset4 = uiProperty9.summaryDescriptionTextProperty) == null || (str29 = (String) fontFamilyAsset4.textColor) == null || str29.length() == 0) ? null : str29;
                if (str13 == null) {
                    BannerState d14 = (BannerState) f0Var7.d();
                    str13 = d14 != null ? d14.textColor : null;
                }
                ComposerHelpers.applyTextStyle(bannerAlertNoticeTextView2, summaDescriptionTextProperty2, str13, false, this$0.otConfiguration);
                FontFamilyAsset iabTitleDescriptionTextProperty = bannerUiProperty.iabTitleDescriptionTextProperty;
                TextView bannerIABTxt = binding5.bannerIabDescription;
                androidx.lifecycle.f0_2 f0Var8 = this$0.getViewModel().bannerState;
                BannerState d15 = (BannerState) f0Var8.d();
                BannerUiProperty uiProperty10;
                FontFamilyAsset fontFamilyAsset5;
                String str30;
                // The IAB description color falls back from its own text color to the state's
                // textColor.
                String str18 = (d15 == null || (uiProperty10 = d15.uiProperty) == null || (fontFamilyAsset5 = uiProperty10.iabTitleDescriptionTextProperty) == null || (str30 = (String) fontFamilyAsset5.textColor) == null || str30.length() == 0) ? null : str30;
                if (str18 == null) {
                    BannerState d16 = (BannerState) f0Var8.d();
                    str18 = d16 != null ? d16.textColor : null;
                }
                ComposerHelpers.applyTextStyle(bannerIABTxt, iabTitleDescriptionTextProperty, str18, false, this$0.otConfiguration);
                // The IAB description's visibility checks only the enabled flag and iabType, not
                // whether any description text exists.
                bannerIABTxt.setVisibility(z && str12 != null && str12.length() != 0 ? 0 : 8);
                androidx.lifecycle.f0_2 f0Var9 = this$0.getViewModel().bannerState;
                BannerState d17 = (BannerState) f0Var9.d();
                String str19;
                // The description is re-read from the view model's current state. A null state or
                // a null iabDescription gives the empty string, which clears the view.
                if (d17 != null && (str19 = d17.iabDescription) != null) {
                    BannerState d18 = (BannerState) f0Var9.d();
                    // Pattern flag 32 is DOTALL, so "." also matches newlines. Text like
                    // "<p>a\nb</p>" counts as HTML, while "a < b" has no closing ">" and does not.
                    String str22 = d18 != null ? d18.iabDescription : null;
                    // HTML content: unescape slashes and only reformat bracketed text
                    if (Pattern.compile(".*\\<[^>]+>.*", 32).matcher(str22 == null ? "" : str22).matches()) {
                        BannerState d19 = (BannerState) f0Var9.d();
                        String str20 = d19 != null ? d19.iabDescription : null;
                        Intrinsics.checkNotNull(str20);
                        // The HTML branch goes through RegexUtils.replace with the pattern "\\/"
                        // before the bracket check.
                        str19 = RegexUtils.replace(str20, "\\/", "/");
                        if (RegexUtils.startsWith(str19, "[", false) || RegexUtils.endsWith(str19, "]", false)) {
                            // formatDescription runs only when the current state is non-null; if
                            // the state has been cleared in the meantime, the text becomes null.
                            str19 = f0Var9.d() == null ? null : BannerState.formatDescription(str19);
                        }
                    } else {
                        // Non-HTML text always goes through formatDescription, whether or not it
                        // has brackets.
                        str19 = f0Var9.d() == null ? null : BannerState.formatDescription(str19);
                    }
                } else {
                    str19 = "";
                }
                // The HTML check and formatting branches all end here; a null result shows as
                // empty text in the TextView.
                bannerIABTxt.setText(str19);
                BannerBinding binding6 = this$0.getBinding();
                TextView bannerLinkVendorList = binding6.vendorListLink;
                FontFamilyAsset linkTextProperty = bannerUiProperty.vendorListLinkProperty.linkTextProperty;
                LinkProperty vendorListLinkProperty = bannerUiProperty.vendorListLinkProperty;
                OTConfiguration configuration = this$0.otConfiguration;
                LinkConfig linkConfig = bannerState.linkConfig;
                // The vendor-list and policy links share the same linkConfig and OTConfiguration,
                // so both get the same link styling rules.
                ComposerHelpers.applyLinkStyle(bannerLinkVendorList, vendorListLinkProperty, linkConfig, bannerState, configuration);
                bannerLinkVendorList.setText((String) linkTextProperty.text);
                // As with the small title, only a stored visibility of 0 shows the vendor-list
                // link; any other value hides it.
                bannerLinkVendorList.setVisibility(linkTextProperty.visibility == 0 ? 0 : 8);
                LinkProperty policyLinkProperty = bannerUiProperty.policyLinkProperty;
                TextView bannerLinkPrivacyPolicy = binding6.policyLink;
                ComposerHelpers.applyLinkStyle(bannerLinkPrivacyPolicy, policyLinkProperty, linkConfig, bannerState, this$0.otConfiguration);
                String linkText = policyLinkProperty.getText();
                // The policy link's accessibility delegate is built from the link's text, kept in
                // sync with the text shown.
                ViewCompatHelper.setAccessibilityDelegate(bannerLinkPrivacyPolicy, new LinkAccessibilityDelegate(linkText, 0));
                PreferenceCenterThemeLoader closeButtonProperty = bannerUiProperty.closeButtonProperty;
                // The close control has three modes: disabled hides the icon; enabled without
                // usable text shows the icon with a content description; enabled with text becomes
                // either a button or a text link. In the text mode the icon's visibility is left
                // as it is.
                boolean showCloseButton = Boolean.parseBoolean((String) closeButtonProperty.enabled);
                View bannerCloseButtonElement = binding6.closeBanner;
                String closeText;
                if (!showCloseButton) {
                    bannerCloseButtonElement.setVisibility(8);
                } else if (!Boolean.parseBoolean((String) closeButtonProperty.showText) || (closeText = ((ButtonStyle2) closeButtonProperty.buttonProperty).getText()) == null || closeText.length() == 0) {
                    bannerCloseButtonElement.setVisibility(0);
                    bannerCloseButtonElement.setContentDescription((String) closeButtonProperty.contentDescription);
                } else {
                    Button bannerAcceptPreferenceButton = this$0.getBinding().closeButton;
                    ButtonStyle2 buttonProperty = (ButtonStyle2) closeButtonProperty.buttonProperty;
                    // showAsButton decides between the button and the text-link form. The branch
                    // below tests the opposite, so at most one of them is filled in.
                    if (Boolean.parseBoolean((String) buttonProperty.showAsButton)) {
                        bannerAcceptPreferenceButton.setText(((ButtonStyle2) closeButtonProperty.buttonProperty).getText());
                        bannerAcceptPreferenceButton.setVisibility(0);
                        androidx.lifecycle.f0_2 f0Var10 = this$0.getViewModel().bannerState;
                        BannerState d22 = (BannerState) f0Var10.d();
                        BannerUiProperty uiProperty11;
                        PreferenceCenterThemeLoader closeProperty2;
                        ButtonStyle2 buttonStyle2;
                        String str31;
                        // The button background falls back from the close button's own background
                        // color to the state's buttonColor.
                        String str21 = (d22 == null || (uiProperty11 = d22.uiProperty) == null || (closeProperty2 = uiProperty11.closeButtonProperty) == null || (buttonStyle2 = (ButtonStyle2) closeProperty2.buttonProperty) == null || (str31 = buttonStyle2.backgroundColor) == null || str31.length() == 0) ? null : str31;
                        if (str21 == null) {
                            BannerState d23 = (BannerState) f0Var10.d();
                            str21 = d23 != null ? d23.buttonColor : null;
                        }
                        androidx.lifecycle.f0_2 f0Var11 = this$0.getViewModel().bannerState;
                        BannerState d24 = (BannerState) f0Var11.d();
                        BannerUiProperty uiProperty12;
                        PreferenceCenterThemeLoader closeProperty3;
                        ButtonStyle2 buttonStyle22;
                        String str32;
                        // The text color has a three-step fallback: the button style's text color,
                        // then the close property's textColor, then the state's buttonTextColor.
                        // For example "" and null, with buttonTextColor "#FFFFFF", gives
                        // "#FFFFFF".
                        String str23 = (d24 == null || (uiProperty12 = d24.uiProperty) == null || (closeProperty3 = uiProperty12.closeButtonProperty) == null || (buttonStyle22 = (ButtonStyle2) closeProperty3.buttonProperty) == null || (str32 = buttonStyle22.getTextColor()) == null || str32.length() == 0) ? null : str32;
                        if (str23 == null) {
                            BannerState d25 = (BannerState) f0Var11.d();
                            BannerUiProperty uiProperty13;
                            PreferenceCenterThemeLoader preferenceCenterThemeLoader2;
                            String str33;
                            str23 = (d25 == null || (uiProperty13 = d25.uiProperty) == null || (preferenceCenterThemeLoader2 = uiProperty13.closeButtonProperty) == null || (str33 = (String) preferenceCenterThemeLoader2.textColor) == null || str33.length() == 0) ? null : str33;
                            if (str23 == null) {
                                BannerState d26 = (BannerState) f0Var11.d();
                                str23 = d26 != null ? d26.buttonTextColor : null;
                            }
                        }
                        // The border radius is passed as a raw string from the button style;
                        // BannerUtils.styleButton turns the colors and radius into the button's
                        // look.
                        BannerUtils.styleButton(bannerAcceptPreferenceButton, buttonProperty, str21, str23, (String) buttonProperty.borderRadius, this$0.otConfiguration);
                    }
                    TextView bannerLinkElementTextView = this$0.getBinding().closeTextLink;
                    ButtonStyle2 buttonProperty2 = (ButtonStyle2) closeButtonProperty.buttonProperty;
                    // The text-link form is used when showAsButton is not "true", including null
                    // or any other string.
                    if (!Boolean.parseBoolean((String) buttonProperty2.showAsButton)) {
                        bannerLinkElementTextView.setText(((ButtonStyle2) closeButtonProperty.buttonProperty).getText());
                        androidx.lifecycle.f0_2 f0Var12 = this$0.getViewModel().bannerState;
                        BannerState d27 = (BannerState) f0Var12.d();
                        LinkConfig linkFontProperty;
                        String str34;
                        // The link color falls back in three steps: linkConfig.linkColor, then the
                        // close property's textColor, then the state's textColor. It is applied
                        // only when non-empty.
                        String str24 = (d27 == null || (linkFontProperty = d27.linkConfig) == null || (str34 = (String) linkFontProperty.linkColor) == null || str34.length() == 0) ? null : str34;
                        if (str24 == null) {
                            BannerState d28 = (BannerState) f0Var12.d();
                            BannerUiProperty uiProperty14;
                            PreferenceCenterThemeLoader preferenceCenterThemeLoader3;
                            String str35;
                            str24 = (d28 == null || (uiProperty14 = d28.uiProperty) == null || (preferenceCenterThemeLoader3 = uiProperty14.closeButtonProperty) == null || (str35 = (String) preferenceCenterThemeLoader3.textColor) == null || str35.length() == 0) ? null : str35;
                            if (str24 == null) {
                                BannerState d29 = (BannerState) f0Var12.d();
                                str24 = d29 != null ? d29.textColor : null;
                            }
                        }
                        if (str24 != null && str24.length() != 0) {
                            bannerLinkElementTextView.setTextColor(Color.parseColor(str24));
                        }
                        bannerLinkElementTextView.setVisibility(0);
                        // The link text style is applied after the color and the VISIBLE state
                        // have been set.
                        ComposerHelpers.applyLinkTextStyle(bannerLinkElementTextView, linkConfig);
                    }
                }
                BannerBinding binding7 = this$0.getBinding();
                FontFamilyAsset summaDescriptionTextProperty3 = bannerUiProperty.additionalDescriptionTextProperty;
                // All three additional-description slots get the same style and the view model's
                // text color, with no per-element fallback chain. Only the slot picked below is
                // made visible.
                String c = this$0.getViewModel().getTextColor();
                TextView bannerAdditionalDescAfterTitle = binding7.bannerAdditionalDescAfterTitle;
                ComposerHelpers.applyTextStyle(bannerAdditionalDescAfterTitle, summaDescriptionTextProperty3, c, false, this$0.otConfiguration);
                String c2 = this$0.getViewModel().getTextColor();
                TextView bannerAdditionalDescAfterDesc = binding7.bannerAdditionalDescAfterDesc;
                ComposerHelpers.applyTextStyle(bannerAdditionalDescAfterDesc, summaDescriptionTextProperty3, c2, false, this$0.otConfiguration);
                String c3 = this$0.getViewModel().getTextColor();
                TextView bannerAdditionalDescAfterDpd = binding7.bannerAdditionalDescAfterDpd;
                ComposerHelpers.applyTextStyle(bannerAdditionalDescAfterDpd, summaDescriptionTextProperty3, c3, false, this$0.otConfiguration);
                FontFamilyAsset summaDescriptionTextProperty4 = bannerUiProperty.additionalDescriptionTextProperty;
                String str25 = (String) summaDescriptionTextProperty4.text;
                // Text is placed only when the property is shown and its text is non-empty;
                // otherwise none of the three slots is made visible here.
                if (summaDescriptionTextProperty4.isShown()) {
                    String str26 = (String) summaDescriptionTextProperty4.text;
                    if (str26 != null && str26.length() != 0) {
                        String position = bannerState.additionalDescriptionPosition;
                        TextView additionalDescView;
                        // The switch on hashCode is followed by equals, so a different string with
                        // a matching hash still gives null. An unknown position such as "Top" puts
                        // the text in no slot.
                        switch (position.hashCode()) {
                            case -769568260:
                                additionalDescView = position.equals("AfterTitle") ? binding7.bannerAdditionalDescAfterTitle : null;
                                break;
                            case -278828896:
                                additionalDescView = position.equals("AfterDescription") ? bannerAdditionalDescAfterDesc : null;
                                break;
                            case 1067338236:
                                additionalDescView = position.equals("AfterDPD") ? bannerAdditionalDescAfterDpd : null;
                                break;
                            default:
                                additionalDescView = null;
                                break;
                        }
                        if (additionalDescView != null) {
                            additionalDescView.setVisibility(0);
                            ComposerHelpers.setText(additionalDescView, str25);
                        }
                    }
                }
                // Like the full top layout, the logo is hidden only when the view model's current
                // layout type is one_third.
                ImageView bannerLogo = this$0.getBinding().bannerLogo;
                BannerState bannerState4 = (BannerState) this$0.getViewModel().bannerState.d();
                BannerUiProperty uiProperty15;
                String str36 = (bannerState4 == null || (uiProperty15 = bannerState4.uiProperty) == null) ? null : uiProperty15.layoutType;
                bannerLogo.setVisibility(!Intrinsics.areEqual("one_third", str36) ? 0 : 8);
                if (!Intrinsics.areEqual("one_third", bannerUiProperty.layoutType)) {
                    LogoProperty logoProperty = bannerUiProperty.logoProperty;
                    // A hidden logo gets WRAP_CONTENT height as well as GONE, so it takes no fixed
                    // space.
                    if (logoProperty.isShown()) {
                        Context context = bannerLogo.getContext();
                        // Both handles read the same preferences file. When multi-profile mode is
                        // on, flags are read through ProfilePreferences for the active profile id;
                        // otherwise they come from the base file.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                        SharedPreferences sharedPreferences1 = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                        Boolean defaultValue = Boolean.FALSE;
                        SharedPreferences preferences;
                        int useProfile;
                        if (PreferenceUtils.readBoolean(defaultValue, sharedPreferences1, "OT_ENABLE_MULTI_PROFILE")) {
                            String string = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            preferences = new ProfilePreferences(context, sharedPreferences, string);
                            useProfile = 1;
                        } else {
                            preferences = null;
                            useProfile = 0;
                        }
                        // If offline data has been loaded, no network request is made: the
                        // configured banner logo is used when OTConfiguration supplies one, and
                        // otherwise the image view is left as it is.
                        if ((useProfile != 0 ? preferences : sharedPreferences).getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                            OTConfiguration configuration1 = this$0.otConfiguration;
                            if (configuration1 != null && configuration1.getBannerLogo() != null) {
                                OTConfiguration configuration2 = this$0.otConfiguration;
                                Intrinsics.checkNotNull(configuration2);
                                bannerLogo.setImageDrawable(configuration2.getBannerLogo());
                            }
                        } else {
                            Context context1 = bannerLogo.getContext();
                            SharedPreferences sharedPreferences2 = context1.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                            SharedPreferences preferences1;
                            int useProfile1;
                            if (PreferenceUtils.readBoolean(defaultValue,
                                    context1.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0), "OT_ENABLE_MULTI_PROFILE")) {
                                String string = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                                preferences1 = new ProfilePreferences(context1, sharedPreferences2, string);
                                useProfile1 = 1;
                            } else {
                                preferences1 = null;
                                useProfile1 = 0;
                            }
                            boolean connected = false;
                            // The offline-data-set flag only matters when there is no connection.
                            // A null active network or one that is not connected or connecting
                            // counts as offline.
                            if ((useProfile1 != 0 ? preferences1 : sharedPreferences2).getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)) {
                                NetworkInfo activeNetworkInfo = ((ConnectivityManager) bannerLogo.getContext()
                                        .getSystemService("connectivity")).getActiveNetworkInfo();
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                                    connected = true;
                                }
                                OTLogger.a("NWUtils", 4, "isConnected = " + connected);
                                // Offline with offline data set: use the configured logo if there
                                // is one, then run setupButtons and return early, so the Glide
                                // load below is skipped but the buttons are still set up.
                                if (!connected) {
                                    OTConfiguration configuration1 = this$0.otConfiguration;
                                    if (configuration1 != null && configuration1.getBannerLogo() != null) {
                                        OTLogger.a("OTSDKBanner", 3, "Loading offline set logo for Banner.");
                                        OTConfiguration configuration2 = this$0.otConfiguration;
                                        Intrinsics.checkNotNull(configuration2);
                                        bannerLogo.setImageDrawable(configuration2.getBannerLogo());
                                    }
                                    this$0.setupButtons(bannerState, bannerUiProperty, linkConfig);
                                    return;
                                }
                            }
                            // Online, or without offline data, the logo is loaded from its URL
                            // through Glide, with a listener made for that same URL.
                            String logoUrl = logoProperty.getUrl();
                            LogoRequestListener logoRequestListener = new LogoRequestListener(logoUrl);
                            ManagerRetriever retriever = Glide.c(bannerLogo.getContext());
                            RequestManager requestManager;
                            // From a background thread the application-context request manager is
                            // used, so the load is not tied to any activity or fragment lifecycle.
                            if (ThreadUtils.isOnBackgroundThread()) {
                                requestManager = retriever.getForContext(bannerLogo.getContext().getApplicationContext());
                            } else {
                                // Off the background thread a null view Context is not accepted
                                // and throws at once.
                                if (bannerLogo.getContext() == null) {
                                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                                }
                                // With no Activity behind the view's Context, the code falls back
                                // to the application-context manager below.
                                Activity activity = ManagerRetriever.findActivity(bannerLogo.getContext());
                                if (activity != null) {
                                    // FragmentActivity hosts use androidx support fragments; other
                                    // activities use the platform FragmentManager branch.
                                    boolean isFragmentActivity = activity instanceof FragmentActivity;
                                    if (isFragmentActivity) {
                                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                                        ArrayMapCompat supportFragments = retriever.supportFragmentsByView;
                                        // The shared map is cleared before filling and after the
                                        // lookup, so entries from one lookup never carry into the
                                        // next call.
                                        supportFragments.clear();
                                        ManagerRetriever.collectSupportFragments((List) fragmentActivity.getSupportFragmentManager().c.f(), supportFragments);
                                        View contentView = fragmentActivity.findViewById(android.R.id.content);
                                        Fragment fragment = null;
                                        // Walk up from the logo to find the fragment hosting it
                                        for (View current = bannerLogo; !current.equals(contentView); current = (View) current.getParent()) {
                                            // The walk stops at the content view, at the first
                                            // view mapped to a fragment, or when the parent is not
                                            // a View. For example, logo, then container, then a
                                            // fragment's root view ends on that fragment.
                                            fragment = (Fragment) supportFragments.get(current);
                                            if (fragment != null || !(current.getParent() instanceof View)) {
                                                break;
                                            }
                                        }
                                        supportFragments.clear();
                                        if (fragment != null) {
                                            // A found fragment ties the load to that fragment's
                                            // lifecycle instead of the whole activity's.
                                            requestManager = retriever.getForSupportFragment(fragment);
                                        } else if (ThreadUtils.isOnBackgroundThread()) {
                                            requestManager = retriever.getForContext(fragmentActivity.getApplicationContext());
                                        } else {
                                            // A destroyed activity throws instead of starting a
                                            // load that could never be delivered.
                                            if (fragmentActivity.isDestroyed()) {
                                                throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                                            }
                                            // The RequestManager is kept on the hidden manager
                                            // fragment: it is made on first use and then reused,
                                            // so later loads in the same activity share it.
                                            SupportManagerFragment supportManagerFragment = retriever.getSupportManagerFragment(fragmentActivity.getSupportFragmentManager(), null, ManagerRetriever.isActivityVisible(fragmentActivity));
                                            requestManager = supportManagerFragment.requestManager;
                                            if (requestManager == null) {
                                                Glide glide = Glide.b(fragmentActivity);
                                                requestManager = supportManagerFragment.requestManager = new RequestManager(glide, supportManagerFragment.glideLifecycle, supportManagerFragment.treeNode, fragmentActivity);
                                            }
                                        }
                                    } else {
                                        // Platform fragments follow the same map-and-walk lookup,
                                        // using the platform fragment map kept by the retriever.
                                        ArrayMapCompat fragments = retriever.fragmentsByView;
                                        fragments.clear();
                                        ManagerRetriever.collectFragments(activity.getFragmentManager(), fragments);
                                        View contentView = activity.findViewById(android.R.id.content);
                                        android.app.Fragment fragment = null;
                                        // Walk up from the logo to find the fragment hosting it
                                        for (View current = bannerLogo; !current.equals(contentView); current = (View) current.getParent()) {
                                            fragment = (android.app.Fragment) fragments.get(current);
                                            if (fragment != null || !(current.getParent() instanceof View)) {
                                                break;
                                            }
                                        }
                                        fragments.clear();
                                        // With no hosting platform fragment the activity-level
                                        // manager fragment is used, made and stored on first use.
                                        if (fragment == null) {
                                            if (ThreadUtils.isOnBackgroundThread()) {
                                                requestManager = retriever.getForContext(activity.getApplicationContext());
                                            } else {
                                                if (activity.isDestroyed()) {
                                                    throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                                                }
                                                ManagerFragment managerFragment = retriever.getManagerFragment(activity.getFragmentManager(), null,
                                                        ManagerRetriever.isActivityVisible(activity));
                                                requestManager = managerFragment.requestManager;
                                                if (requestManager == null) {
                                                    Glide glide = Glide.b(activity);
                                                    requestManager = new RequestManager(glide, managerFragment.glideLifecycle, managerFragment.treeNode, activity);
                                                    managerFragment.requestManager = requestManager;
                                                }
                                            }
                                        } else {
                                            // A platform fragment not yet attached to an activity
                                            // throws, since no lifecycle or Glide instance can be
                                            // got for it.
                                            if (fragment.getActivity() == null) {
                                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                                            }
                                            if (ThreadUtils.isOnBackgroundThread()) {
                                                requestManager = retriever.getForContext(fragment.getActivity().getApplicationContext());
                                            } else {
                                                // The manager fragment lives in the fragment's child
                                                // manager and takes the fragment's visibility, so
                                                // loads follow that fragment's lifecycle.
                                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                                Activity activity1 = fragment.getActivity();
                                                ManagerFragment managerFragment = retriever.getManagerFragment(childFragmentManager, fragment,
                                                        fragment.isVisible());
                                                requestManager = managerFragment.requestManager;
                                                if (requestManager == null) {
                                                    Glide glide = Glide.b(activity1);
                                                    requestManager = new RequestManager(glide, managerFragment.glideLifecycle, managerFragment.treeNode, activity1);
                                                    managerFragment.requestManager = requestManager;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // No Activity was found, so the application-context manager is
                                    // used.
                                    requestManager = retriever.getForContext(bannerLogo.getContext().getApplicationContext());
                                }
                            }
                            // The load targets logoUrl, the same value given to
                            // logoRequestListener, and into(bannerLogo) puts the result into the
                            // logo view.
                            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestManager.load(logoUrl)
                                    .g()).f(R.drawable.ic_ot);
                            requestBuilder.W = null;
                            (requestBuilder.W = new ArrayList<>()).add(logoRequestListener);
                            ((RequestBuilder) requestBuilder.q()).into(bannerLogo);
                        }
                    } else {
                        // Reached when the logo property is not shown; the early-return path never
                        // gets here.
                        bannerLogo.getLayoutParams().height = -2;
                        bannerLogo.setVisibility(8);
                    }
                }
                // Runs after every other view is styled, passing the incoming state, its ui
                // property and link config; with the early return above, each normal exit of this
                // branch calls setupButtons once.
                this$0.setupButtons(bannerState, bannerUiProperty, linkConfig);
                return;
            }
            // Every type other than 0 lands here and treats the target as a
            // FragmentBindingDelegate and the value as a LifecycleOwner.
            default: {
                FragmentBindingDelegate delegate = (FragmentBindingDelegate) this.target;
                LifecycleOwner owner = (LifecycleOwner) obj;
                // A null owner is skipped. Each non-null owner gets a new observer wrapping the
                // delegate, passed to that owner's lifecycle, so one value adds exactly one
                // observer.
                if (owner != null) {
                    owner.getLifecycle()
                            .a(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(delegate));
                }
                return;
            }
        }
    }
}
