/*
 * TV screen for one vendor that shows its name, its privacy notice and a consent checkbox, all
 * driven by D-pad keys. onCreate stores the context, and onCreateView then reads it to inflate the
 * layout and fill the VendorData singleton from consentJson. onCreateView also sets the checkbox
 * from the JSON's consent field and colours the views from ConsentSettings. When focus changes,
 * the views switch between the focus-style colours and the normal ones. Key presses toggle the
 * checkbox, open a QR dialog for the privacy notice, or pass navigation codes to navigator. The
 * owner must set consentJson before the view is created and navigator before any key arrives.
 */
package app.consent4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import cz.penny.app.R;

import app.model.ButtonStyle2;
import events.ConsentCallback;
import consent.sdk.ConsentUtils;
import utils.StringUtils;
import model.ConsentSettings;
import model.VendorData;
import theme.ThemedContextWrapper;
import widget.TintHelper;

import org.json.JSONObject;

public class VendorDetailsFragment extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener {

    public RelativeLayout detailsLayout;
    public LinearLayout consentLayout;
    public LinearLayout liLayout;
    public TextView vendorNameText;
    public TextView privacyNoticeText;

    public TextView consentLabelText;

    public ConsentSettings config;
    public CheckBox consentCheckBox;
    public JSONObject consentJson;
    public VendorData vendorInfo;
    /**
     * Starts true. onCreateView sets it to false before the first setChecked, and onKey sets it to
     * true before each toggle done from the keypad.
     */
    public boolean ignoreCheck = true;
    /**
     * Dark variant of the configured background, computed in onCreateView. Unfocused views go back
     * to this colour.
     */
    public String backgroundColor;
    public CardView consentCard;
    public ConsentCallback vendorListener;
    /**
     * Set in onCreate, which runs before onCreateView reads it for the theme check.
     */
    public Context context;
    /**
     * Must be assigned before key events arrive, because onKey calls it without a null check.
     */
    public KeyNavigator navigator;
    public OTPublishersHeadlessSDK sdk;



    /**
     * Does nothing useful before onCreateView, because both views are still null then.
     */
    public final void requestInitialFocus() {
        if (privacyNoticeText != null && !StringUtils.isNullOrEmpty(privacyNoticeText.getText().toString())) {
            //  Focus the privacy notice when it has text, otherwise the consent card.
            privacyNoticeText.requestFocus();
        } else {
            if (consentCard != null) {
                consentCard.requestFocus();
            }
        }
    }

    public ScrollView scrollView;

    /**
     * The checked state and the default state get the same colour, so the tint does not change
     * when the box is ticked. Color.parseColor throws IllegalArgumentException for strings it
     * cannot parse, such as "#GG0000".
     */
    public final void applyColors(String textColor, String backgroundColor) {
        final int states[][] = { { android.R.attr.state_checked }, {} };
        final int colors[] = {Color.parseColor(textColor), Color.parseColor(textColor)};
        final ColorStateList stateList = new ColorStateList(states, colors);
        TintHelper.setButtonTint(consentCheckBox, stateList);
        consentLabelText.setTextColor(Color.parseColor(textColor));
        consentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        // Inflates through an AppCompat light theme when the context needs one, so AppCompat
        // widgets in the layout can resolve their attributes.
        if (StringUtils.needsAppCompatTheme(context)) {
            Context contextThemeWrapper = new ThemedContextWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar);
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            inflater = localInflater;
        }

        // Passes false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.ot_vendor_details_tv_fragment, viewGroup, false);
        //1. Fetch vendor data
        vendorInfo = VendorData.getInstance();

        vendorNameText = view.findViewById(R.id.vendor_name_tv);
        privacyNoticeText = view.findViewById(R.id.vendors_privacy_notice_tv);
        detailsLayout = view.findViewById(R.id.vd_linearLyt_tv);
        consentCard = view.findViewById(R.id.tv_vd_card_consent);
        consentLayout = view.findViewById(R.id.vd_consent_lyt);
        liLayout = view.findViewById(R.id.vd_li_lyt);
        consentLabelText = view.findViewById(R.id.vd_consent_label_tv);
        consentCheckBox = view.findViewById(R.id.tv_vd_consent_cb);
        scrollView = view.findViewById(R.id.bg_main);

        // The listener is registered before the initial setChecked below, so that call reaches it
        // as well.
        consentCheckBox.setOnCheckedChangeListener(new VendorCheckListener(this, 0));

        consentCard.setOnKeyListener(this);
        consentCard.setOnFocusChangeListener(this);
        privacyNoticeText.setOnKeyListener(this);
        privacyNoticeText.setOnFocusChangeListener(this);
        // Hides this row, so only the consent row is shown and can take focus.
        liLayout.setVisibility(View.GONE);

        // Load the vendor details from the consent json
        vendorInfo.loadVendor(consentJson, "google");

        config = ConsentSettings.getInstance();
        scrollView.setSmoothScrollingEnabled(true);

        //2. Display data
        vendorNameText.setText(vendorInfo.vendorName);
        privacyNoticeText.setText(vendorInfo.privacyNoticeUrl);
        consentLabelText.setText(config.getConsentLabel(false));

        consentCard.setVisibility(View.VISIBLE);
        this.ignoreCheck = false;
        // optInt returns 0 when consent is missing or not numeric, so only a value of exactly 1
        // ticks the box. A null consentJson fails here and in loadVendor above.
        final int consentValue = consentJson.optInt("consent");
        this.consentCheckBox.setChecked(consentValue == 1);

        // Kept in a field so onFocusChange can restore this colour when the card or the notice
        // loses focus.
        backgroundColor = ConsentUtils.computeDarkVariant(config.getBackgroundColor());
        final String textColor = config.getTextColor();

        vendorNameText.setTextColor(Color.parseColor(textColor));
        privacyNoticeText.setTextColor(Color.parseColor(textColor));
        detailsLayout.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
        // Elevation 1 marks the unfocused card. onFocusChange raises it to 6 while the card has
        // focus.
        consentCard.setCardElevation(1);
        applyColors(textColor, backgroundColor);

        return view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus applies the focus style and raises the card. Losing it goes back to the
        // configured text colour and the stored dark background.
        if (v.getId() == R.id.tv_vd_card_consent) {
            if (hasFocus) {
                ButtonStyle2 upi = config.uiProperties.focusStyle;
                applyColors((String) upi.textColor, (String) upi.backgroundColor);
                consentCard.setCardElevation(6);

            } else {
                applyColors(config.getTextColor(), backgroundColor);
                consentCard.setCardElevation(1);
            }
        }

        if (v.getId() == R.id.vendors_privacy_notice_tv) {

            if (hasFocus) {
                // Focus-style colours are cast to String, so a non-String value throws
                // ClassCastException here.
                privacyNoticeText.setBackgroundColor(Color.parseColor((String) config.uiProperties.focusStyle.backgroundColor));
                privacyNoticeText.setTextColor(Color.parseColor((String) config.uiProperties.focusStyle.textColor));
            } else {
                privacyNoticeText.setBackgroundColor(Color.parseColor(backgroundColor));
                privacyNoticeText.setTextColor(Color.parseColor(config.getTextColor()));
            }
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        // The mapped direction is compared with KEYCODE_DPAD_LEFT for both views. Only the card
        // and the privacy notice react to it.
        final int direction = ConsentUtils.mapKeyToDirection(keyCode, event);
        if (v.getId() == R.id.tv_vd_card_consent) {
            if (direction == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Set before the toggle, so the checkbox listener sees this flag when the key
                // changes the state.
                ignoreCheck = true;
                consentCheckBox.setChecked(!consentCheckBox.isChecked());
            }
        }
        if (v.getId() == R.id.vendors_privacy_notice_tv) {
            if (direction == KeyEvent.KEYCODE_DPAD_LEFT) {
                ConsentUtils.showVendorQrDialog(getActivity(), vendorInfo.vendorTitle,vendorInfo.privacyNoticeUrl, config.uiProperties.focusStyle);
            }
        }

        // Only the key release counts. Without this check, the down and up events of one press
        // would each call navigate.
        if (keyCode == KeyEvent.KEYCODE_BACK && (event.getAction() == KeyEvent.ACTION_UP)) {
            this.navigator.navigate(23);
        }

        // Only the code 24 consumes the event. Every other key returns false, including back and
        // the left presses handled above, so the system still processes it.
        if (ConsentUtils.mapKeyToDirection(keyCode, event) == 24) {
            this.navigator.navigate(24);
            return true;
        }
        return false;
    }

}
