/*
 * Builds the TV consent banner view and wires its remote-control handling. onCreateView inflates
 * the layout, reads banner content and styles from the shared BannerViewModel singleton, and uses
 * them to style texts and buttons, pick a logo source, show an optional QR code and set initial
 * focus. Afterwards, onFocusChange restyles a control whenever D-pad focus moves, and onKey turns
 * a key on a control into an action code for bannerController. Every listener reads viewModel, so
 * none may run before onCreateView has assigned it, and bannerController must be assigned from
 * outside before key events arrive.
 */
package app.consent4;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import banner.BannerConfig;
import banner.BannerViewModel;
import common.StringUtils;
import events.ConsentEvent;
import model.BannerData;
import app.model.ButtonStyle2;
import app.model.FontFamilyAsset;
import app.model.LinkProperty;
import preferencecenter.PreferenceCenterFragment;
import prefutils.PreferenceUtils;
import app.compat.ProfilePreferences;
import repository.ConsentRepository;
import themes.ThemedContextWrapper;
import consent.sdk.ConsentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/**
 * One instance serves as both the key and the focus listener for all its controls, telling them
 * apart by view id.
 */
public class TvBannerFragment extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Assigned in onCreateView from the singleton; the styling helpers and both listeners
     * dereference it.
     */
    public BannerViewModel viewModel;
    public TextView titleText;
    public TextView descText;
    public LinearLayout buttonLayout;
    public LinearLayout bottomButtonLayout;
    public LinearLayout topButtonLayout;
    public LinearLayout qrCodeLayout;
    public ImageView qrCodeImage;
    public TextView qrCodeText;
    public View buttonDivider;
    public TextView iabTitleText;
    public TextView iabDescText;
    /**
     * Set in onCreate and again in onCreateView, cleared in onDetach; used as the Context for
     * fonts and shared preferences.
     */
    public FragmentActivity activity;
    public TextView adAfterDescText;
    public TextView adAfterTitleText;
    public TextView adAfterDpdText;
    public Button acceptButton;
    public Button vendorListLinkButton;
    public Button closeBannerTextButton;
    public Button rejectButton;
    public Button multiProfileButton;
    public ImageView closeBannerIcon;
    public ImageView logoImage;
    public OTConfiguration otConfiguration;

    /**
     * Comes from the OT_TV_FOCUSED_BTN argument, default 0: 0 focuses the first visible control, 1
     * the multi-profile button, 2 the vendor list link, and any other value requests no focus.
     */
    public int focusedButtonIndex;
    /**
     * Never assigned in this class; onKey dereferences it, so the creator must set it before the
     * banner receives keys.
     */
    public TvConsentFragment bannerController;

    /**
     * The view is made visible and colored even when the text is null; only the text assignment is
     * skipped. Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    public final void showAdText(TextView adTextView, FontFamilyAsset style) {
        adTextView.setVisibility(View.VISIBLE);
        adTextView.setTextColor(Color.parseColor((String) style.textColor));
        String text = (String) style.text;
        if (text != null) {
            ConsentRepository.setTextWithFont(activity, adTextView, text);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its public fields, including focusedButtonIndex, across
        // configuration changes while the views are rebuilt in onCreateView.
        setRetainInstance(true);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater clonedInflater = layoutInflater;
        // Read again because onDetach clears the field and a retained instance can be attached to
        // a new activity.
        activity = getActivity();
        Context context = activity;
        // The themed wrapper is applied only when the context is valid; otherwise the caller's
        // inflater is used unchanged.
        if (StringUtils.isContextValid(context)) {
            clonedInflater = layoutInflater.cloneInContext(new ThemedContextWrapper(context, cz.penny.app.R.style.Theme_AppCompat_Light_NoActionBar));
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = clonedInflater.inflate(cz.penny.app.R.layout.ot_banner_tvfragment, viewGroup, false);

        acceptButton = v.findViewById(cz.penny.app.R.id.btn_accept_TV);
        rejectButton = v.findViewById(cz.penny.app.R.id.btn_reject_TV);
        multiProfileButton = v.findViewById(cz.penny.app.R.id.btn_mp_TV);
        titleText = v.findViewById(cz.penny.app.R.id.banner_title_tv);
        descText = v.findViewById(cz.penny.app.R.id.banner_desc_tv);
        topButtonLayout = v.findViewById(cz.penny.app.R.id.banner_tv_layout);
        iabTitleText = v.findViewById(cz.penny.app.R.id.banner_iab_title_tv);
        iabDescText = v.findViewById(cz.penny.app.R.id.banner_iab_desc_tv);
        buttonDivider = v.findViewById(cz.penny.app.R.id.ot_tv_button_divider);
        closeBannerIcon = v.findViewById(cz.penny.app.R.id.tv_close_banner);
        logoImage = v.findViewById(cz.penny.app.R.id.ot_tv_banner_logo);
        adAfterDescText = v.findViewById(cz.penny.app.R.id.banner_ad_after_desc_tv);
        adAfterTitleText = v.findViewById(cz.penny.app.R.id.banner_ad_after_title_tv);
        adAfterDpdText = v.findViewById(cz.penny.app.R.id.banner_ad_after_dpd_tv);
        vendorListLinkButton = v.findViewById(cz.penny.app.R.id.btn_VL_link_TV);
        closeBannerTextButton = v.findViewById(cz.penny.app.R.id.tv_close_banner_text);
        bottomButtonLayout = v.findViewById(cz.penny.app.R.id.button_layout_bottom);
        buttonLayout = v.findViewById(cz.penny.app.R.id.button_layout);
        qrCodeLayout = v.findViewById(cz.penny.app.R.id.tv_qr_code_banner);
        qrCodeImage = v.findViewById(cz.penny.app.R.id.qrcode_img_tv_banner);
        qrCodeText = v.findViewById(cz.penny.app.R.id.tv_qr_code_text_banner);

        // Eight views get the key listener, including the QR image and text, but onKey has no
        // branch for those two, so their keys fall through and return false.
        acceptButton.setOnKeyListener(this);
        rejectButton.setOnKeyListener(this);
        multiProfileButton.setOnKeyListener(this);
        closeBannerIcon.setOnKeyListener(this);
        vendorListLinkButton.setOnKeyListener(this);
        closeBannerTextButton.setOnKeyListener(this);
        qrCodeImage.setOnKeyListener(this);
        qrCodeText.setOnKeyListener(this);

        // Only six views get the focus listener; the QR views are left out and never restyle on
        // focus.
        acceptButton.setOnFocusChangeListener(this);
        rejectButton.setOnFocusChangeListener(this);
        multiProfileButton.setOnFocusChangeListener(this);
        vendorListLinkButton.setOnFocusChangeListener(this);
        closeBannerTextButton.setOnFocusChangeListener(this);
        closeBannerIcon.setOnFocusChangeListener(this);

        // Arguments may be absent; focusedButtonIndex then keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey("OT_TV_FOCUSED_BTN")) {
            focusedButtonIndex = getArguments().getInt("OT_TV_FOCUSED_BTN");
        }

        viewModel = BannerViewModel.getInstance();

        // For a bottom banner the buttons are moved into the bottom row. removeAllViewsInLayout
        // must come first because a View can have only one parent, and addView throws
        // IllegalStateException for a child that is still attached.
        if (BannerConfig.getInstance().position.equalsIgnoreCase("bottom")) {
            bottomButtonLayout.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.GONE);
            // Weight 1 on every button with MATCH_PARENT width makes the four buttons share the
            // row equally; the margins are raw pixels, 20 on the left and 10 on the right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.setMargins(20, 0, 10 , 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            buttonLayout.removeAllViewsInLayout();
            bottomButtonLayout.addView(acceptButton, layoutParams);
            bottomButtonLayout.addView(rejectButton, layoutParams);
            bottomButtonLayout.addView(multiProfileButton, layoutParams);
            bottomButtonLayout.addView(vendorListLinkButton, layoutParams);
        } else {
            bottomButtonLayout.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
        }

        applyTextStyle(((BannerData) viewModel.bannerData).titleProperty, titleText);
        applyTextStyle(((BannerData) viewModel.bannerData).descProperty, descText);
        applyTextStyle(((BannerData) viewModel.bannerData).iabTitleProperty, iabTitleText);
        applyTextStyle(((BannerData) viewModel.bannerData).iabDescProperty, iabDescText);

        // The ad text appears only when its text is non-empty and the style is visible.
        // "AfterTitle" and "AfterDPD" pick those slots; every other placement value uses the slot
        // after the description.
        FontFamilyAsset adAfterProperty = ((BannerData) viewModel.bannerData).adAfterProperty;
        String text = (String) adAfterProperty.text;
        String placement = (String) viewModel.placement;
        if (!StringUtils.isEmpty(text) && adAfterProperty.isVisible()) {
            TextView adTextView = null;
            switch (placement) {
                case "AfterTitle":
                    adTextView = adAfterTitleText;
                    break;

                case "AfterDPD":
                    adTextView = adAfterDpdText;
                    break;

                default:
                    adTextView = adAfterDescText;
            }
            showAdText(adTextView, adAfterProperty);
        }

        // Picks between the configured drawable and a remote image for the logo. The default
        // preference store tells whether multi-profile is on; if it is, a ProfilePreferences over
        // the active profile id is read instead.
        if (((BannerData) viewModel.bannerData).logoProperty.shouldShow()) {
            Context preferenceContext = activity;
            SharedPreferences defaultPreferences = preferenceContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
            boolean multiProfileEnabled = PreferenceUtils.readBoolean(Boolean.FALSE,
                    preferenceContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                    "OT_ENABLE_MULTI_PROFILE");
            SharedPreferences profilePreferences = null;
            if (multiProfileEnabled) {
                String profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new ProfilePreferences(preferenceContext, defaultPreferences, profileId);
            }
            // When OTT_LOAD_OFFLINE_DATA is true, the configured logo is used directly (else
            // branch below). Otherwise the same store selection is repeated to read the
            // offline-data flag.
            if (!(multiProfileEnabled ? profilePreferences : defaultPreferences).getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                Context offlineContext = activity;
                SharedPreferences offlineDefaultPreferences = offlineContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                boolean offlineMultiProfileEnabled = PreferenceUtils.readBoolean(Boolean.FALSE,
                        offlineContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                        "OT_ENABLE_MULTI_PROFILE");
                SharedPreferences offlineProfilePreferences = null;
                if (offlineMultiProfileEnabled) {
                    String profileId = offlineDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    offlineProfilePreferences = new ProfilePreferences(offlineContext, offlineDefaultPreferences, profileId);
                }
                // With offline data set and no network, the configured logo is used instead of loading the remote one
                boolean useConfiguredLogo = false;
                if ((offlineMultiProfileEnabled ? offlineProfilePreferences : offlineDefaultPreferences).getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)) {
                    // Example: with OTT_OFFLINE_DATA_SET_FLAG true and getActiveNetworkInfo
                    // returning null, connected is false and the configured logo is used. If the
                    // flag is false, the remote logo is loaded whatever the network state.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    OTLogger.a("NWUtils", 4, "isConnected = " + connected);
                    useConfiguredLogo = !connected;
                }
                if (useConfiguredLogo) {
                    // With no configuration or no logo in it, the image keeps whatever the layout
                    // gave it.
                    if (otConfiguration != null && otConfiguration.getPcLogo() != null ) {
                        logoImage.setImageDrawable(otConfiguration.getPcLogo());
                    }
                } else {
                    // The logo URL from the banner data is loaded into logoImage through Glide,
                    // with the ic_ot drawable passed to the request builder.
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.c(getContext()).e(this)
                            .m(((BannerData) viewModel.bannerData).logoProperty.getUrl()).g()).q();
                    ((RequestBuilder) requestBuilder.f(cz.penny.app.R.drawable.ic_ot)).into(logoImage);
                }
            } else {
                if (otConfiguration != null && otConfiguration.getPcLogo() != null ) {
                    logoImage.setImageDrawable(otConfiguration.getPcLogo());
                }
            }
        }
        // The divider takes the description text color so it matches the body text.
        buttonDivider.setBackgroundColor(Color.parseColor((String) ((BannerData) viewModel.bannerData).descProperty.textColor));
        // Both button rows share the banner background color so the bottom row blends with the top
        // layout.
        String bgColor = viewModel.getBackgroundColor();
        topButtonLayout.setBackgroundColor(Color.parseColor(bgColor));
        bottomButtonLayout.setBackgroundColor(Color.parseColor(bgColor));
        ConsentUtils.styleButton(((BannerData) viewModel.bannerData).acceptStyle, acceptButton);
        ConsentUtils.styleButton(((BannerData) viewModel.bannerData).rejectStyle, rejectButton);
        ConsentUtils.styleButton(((BannerData) viewModel.bannerData).multiProfileStyle, multiProfileButton);
        ConsentUtils.styleButton(viewModel.vendorListLinkStyle, vendorListLinkButton);

        PreferenceCenterFragment preferenceCenter = (PreferenceCenterFragment) viewModel.preferenceCenter;

        // The close icon starts in its unfocused look, built from the accept button's colors.
        styleCloseIcon(false, ((BannerData) viewModel.bannerData).acceptStyle);
        closeBannerIcon.setVisibility(preferenceCenter.closeIconVisibility);
        // An empty style type gives the close text a full button style. Any other style type gives
        // it an underlined link look in the close text color via styleButton.
        if (!StringUtils.isEmpty(preferenceCenter.getCloseButtonText())) {
            closeBannerTextButton.setText(preferenceCenter.getCloseButtonText());
            if (ui.StringUtils.isEmpty((String) preferenceCenter.closeTextStyle.styleType)) {
                ConsentUtils.styleButton(preferenceCenter.closeTextStyle, closeBannerTextButton);
            } else {
                String closeColor = preferenceCenter.getCloseTextColor();
                styleButton(closeBannerTextButton, closeColor);
            }
        }
        // Visibility is applied even when no close text was set above.
        closeBannerTextButton.setVisibility(preferenceCenter.closeTextVisibility);

        LinkProperty linkProperty = ((BannerData) viewModel.bannerData).linkProperty;
        String url = linkProperty.url;

        // The QR code appears only when the link label is empty, the URL is non-empty and the
        // context is valid. Any exception here is logged and swallowed, so the banner view is
        // still returned.
        try {
            if (ui.StringUtils.isEmpty(linkProperty.label)
                    && !StringUtils.isEmpty(url)
                    && ConsentUtils.isContextValid(getActivity(), "OT_BANNER")) {

                qrCodeLayout.setVisibility(View.VISIBLE);
                // The code is drawn with the banner background and description text colors so it
                // matches the banner.
                ui.StringUtils.loadQrCode(url, getActivity(), viewModel.getBackgroundColor(),
                        (String) ((BannerData) viewModel.bannerData).descProperty.textColor, qrCodeImage, false);
                String text1 = (String) linkProperty.actionDescription.text;
                if (!StringUtils.isEmpty(text1)) {
                    qrCodeText.setText(text1);
                }

                // The empty check keeps Color.parseColor from being called on an empty color.
                if (!StringUtils.isEmpty((String) ((BannerData) viewModel.bannerData).descProperty.textColor)) {
                    qrCodeText.setTextColor(Color.parseColor((String) ((BannerData) viewModel.bannerData).descProperty.textColor));
                }
            } else {
                qrCodeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            OTLogger.a("TV_BANNER", 6, "setQRCodeIfConfigured() : " + e);
        }

        // requestFocus fires onFocusChange at once, which is safe because viewModel is already
        // assigned. Case 0 tries accept, reject, multi-profile, close icon and close text in that
        // order; if none is visible, nothing gets focus, and the vendor list link is never chosen
        // there.
        switch (focusedButtonIndex) {
            case 0:
                final int acceptVisibility = ((BannerData) viewModel.bannerData).acceptStyle.getVisibility();
                if (acceptVisibility == View.VISIBLE) {
                    acceptButton.requestFocus();
                } else if (((BannerData) viewModel.bannerData).rejectStyle.getVisibility() == View.VISIBLE) {
                    rejectButton.requestFocus();
                } else if (((BannerData) viewModel.bannerData).multiProfileStyle.getVisibility() == View.VISIBLE) {
                    multiProfileButton.requestFocus();
                } else if (preferenceCenter.closeIconVisibility == View.VISIBLE) {
                    closeBannerIcon.requestFocus();
                } else if (preferenceCenter.closeTextVisibility == View.VISIBLE) {
                    closeBannerTextButton.requestFocus();
                }
                break;
            case 1:
                multiProfileButton.requestFocus();
                break;
            case 2:
                vendorListLinkButton.requestFocus();
        }
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so a retained instance does not hold a detached activity.
        activity = null;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == cz.penny.app.R.id.btn_accept_TV) {
            ConsentUtils.applyButtonState(hasFocus, ((BannerData) viewModel.bannerData).acceptStyle, acceptButton);
        }
        if (v.getId() == cz.penny.app.R.id.btn_reject_TV) {
            ConsentUtils.applyButtonState(hasFocus, ((BannerData) viewModel.bannerData).rejectStyle, rejectButton);
        }
        if (v.getId() == cz.penny.app.R.id.btn_mp_TV) {
            ConsentUtils.applyButtonState(hasFocus, ((BannerData) viewModel.bannerData).multiProfileStyle, multiProfileButton);
        }
        if (v.getId() == cz.penny.app.R.id.btn_VL_link_TV) {
            ConsentUtils.applyButtonState(hasFocus, viewModel.vendorListLinkStyle, vendorListLinkButton);
        }
        // With a style type set, the focused close text takes the button style, and clearing bit 8
        // of the paint flags undoes the bit styleButton sets; losing focus restores the link look.
        if (v.getId() == cz.penny.app.R.id.tv_close_banner_text) {
            ButtonStyle2 style = ((PreferenceCenterFragment) viewModel.preferenceCenter).closeTextStyle;
            if (ui.StringUtils.isEmpty((String) style.styleType)) {
                ConsentUtils.applyButtonState(hasFocus, style, closeBannerTextButton);
            } else {
                String closeColor = ((PreferenceCenterFragment) viewModel.preferenceCenter).getCloseTextColor();
                if (hasFocus) {
                    ConsentUtils.applyButtonState(true, style, closeBannerTextButton);
                    closeBannerTextButton.setPaintFlags(closeBannerTextButton.getPaintFlags() & (~8));
                } else {
                    styleButton(closeBannerTextButton, closeColor);
                }
            }
        }
        if (v.getId() == cz.penny.app.R.id.tv_close_banner) {
            styleCloseIcon(hasFocus, ((BannerData) viewModel.bannerData).acceptStyle);
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (v.getId() == cz.penny.app.R.id.btn_accept_TV){
            int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
            if (direction == 21) {
                bannerController.onActionSelected(11);
            }
        }

        if (v.getId() == cz.penny.app.R.id.btn_reject_TV){
            int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
            if (direction == 21) {
                bannerController.onActionSelected(12);
            }
        }

        if (v.getId() == cz.penny.app.R.id.btn_mp_TV){
            int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
            if (direction == 21) {
                // Order matters: the consent event carrying display reason 210 goes out through
                // the controller's callback before the banner is closed and screen 1 is opened.
                OTUIDisplayReason reason = new OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210));
                ConsentEvent consentEvent = new ConsentEvent(5);
                consentEvent.displayReason = reason;
                ConsentRepository.dispatchEvent(consentEvent, bannerController.consentCallback);
                bannerController.closeBanner();
                bannerController.openScreen(1);
            }
        }

        if (v.getId() == cz.penny.app.R.id.tv_close_banner) {
            int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
            if (direction == 21) {
                bannerController.onActionSelected(13);
            }
        }

        if (v.getId() == cz.penny.app.R.id.tv_close_banner_text) {
            int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
            if (direction == 21) {
                bannerController.onActionSelected(16);
            }
        }

        if (v.getId() == cz.penny.app.R.id.btn_VL_link_TV){
            int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
            if (direction == 21) {
                bannerController.onActionSelected(15);
            }
        }
        return false;
    }

    /**
     * Visibility comes from the style, so the text and color are applied even to a view the style
     * hides.
     */
    public final void applyTextStyle(FontFamilyAsset style, TextView textView) {
        textView.setVisibility(style.visibility);
        textView.setTextColor(Color.parseColor((String) style.textColor));
        ConsentRepository.setTextWithFont(activity, textView, (String) style.text);
    }

    /**
     * The oval is built from the accept button's fill and stroke colors with the banner colors as
     * fallbacks. When focused, the background takes the stroke color and the icon takes the icon
     * color, but only if both are non-empty; when unfocused the colors are swapped to description
     * text color on banner background.
     */
    public final void styleCloseIcon(boolean hasFocus, ButtonStyle2 acceptStyle) {
        GradientDrawable gradientDrawable = ConsentUtils.createOvalBackground(
                hasFocus,
                (String) acceptStyle.fillColor,
                (String) acceptStyle.strokeColor,
                viewModel.getBackgroundColor(),
                (String) ((BannerData) viewModel.bannerData).descProperty.textColor,
                closeBannerIcon
        );

        if (hasFocus) {
            if (!StringUtils.isEmpty((String) acceptStyle.strokeColor) &&
                    !StringUtils.isEmpty((String) acceptStyle.iconColor)) {
                closeBannerIcon.getBackground().setTint(Color.parseColor((String) acceptStyle.strokeColor));
                closeBannerIcon.getDrawable().setTint(Color.parseColor((String) acceptStyle.iconColor));
            }
        } else {
            closeBannerIcon.getBackground().setTint(Color.parseColor((String) ((BannerData) viewModel.bannerData).descProperty.textColor));
            closeBannerIcon.getDrawable().setTint(Color.parseColor(viewModel.getBackgroundColor()));
        }

        // The gradient replaces the background only when a background image is configured. That
        // happens after the tints above, so the tinted old background is discarded in that case.
        if (!StringUtils.isEmpty((String) acceptStyle.backgroundImage)) {
            closeBannerIcon.setBackground(gradientDrawable);
        }
    }

    /**
     * Gives a button a text-link look. The text color is set only when given, bit 8 of the paint
     * flags is set, the background is tinted to the banner color so it disappears, and elevation 0
     * removes the shadow.
     */
    public final void styleButton(Button button, String colorCode) {
        if (!StringUtils.isEmpty(colorCode)) {
            button.setTextColor(Color.parseColor(colorCode));
        }
        button.setPaintFlags(button.getPaintFlags() | 8);
        button.getBackground().setTint(Color.parseColor(viewModel.getBackgroundColor()));
        button.setElevation(0);
    }
}
