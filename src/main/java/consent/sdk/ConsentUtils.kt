/*
 * Provides the helpers behind a consent screen. They style buttons, icons and text from colour and
 * font values parsed out of JSON. They work out a parent category's consent and
 * legitimate-interest status from its subgroups and store it. They encode a consent JSON object
 * into the TCF bit strings and write the matching IABTCF_ and IABGPP_ preference keys. It also
 * carries slot-table group moving and state-snapshot helpers that share no state with the consent
 * code. getInstance must run before getAllConsentPrefs, because it fills prefKeys and sets
 * useNonStandardTexts, which the key readers and writers below depend on. In buildConsentString
 * one editor collects every write and is applied once at the end.
 */
package consent.sdk

import accessibility.AccessibilityTextDelegate
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import collectionutils.ArrayUtils
import collectionutils.EmptyListValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.UI.mobiledatautils.`OTFragmentUtils$1`
import cz.penny.app.R
import dialogs.BaseDialogFragment
import dialogs.SheetDialog
import fonts.FontSpec
import handles.ApplyObserverHandle
import helpers.IabFlowHelper
import helpers.SdkListHelper
import jsonutils.ConsentRepository
import logging.Logger
import model.ButtonStyle
import model.TextProperty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.compat.ProfilePreferences
import app.compat.VendorPreferences
import purposes.ConsentStatusSource
import registry.ConsentFieldRegistry
import runtime.CompositionReadObserver
import runtime.CompositionWriteObserver
import runtime.GroupAnchor
import runtime.RuntimeErrors
import runtime.SlotEditor
import settings.ConsentSettings
import slots.SlotTableUtils
import snapshots.MutableStateSnapshot
import snapshots.ObservingMutableSnapshot
import snapshots.SnapshotAdvanceCallbacks
import snapshots.SnapshotGlobals
import snapshots.StateSnapshot
import strings.StringUtils
import viewsupport.ViewHelper
import viewsupport.ViewLabelHelper
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Wraps a single integer id. getInstance creates it with 0, and toString reports "Empty" only when
 * the id is 16. The instance has no other state, and all real work happens in the companion.
 */
class ConsentUtils(@JvmField val subconsentId: Int) {

    companion object {

        /**
         * Divisor used by encodeDateBits to turn epoch milliseconds into 100 ms units, so 1 000 ms
         * becomes 10.
         */
        private val millisPerDeciSecond = 100L
        /**
         * The 26 letters A to Z in order. encodeLanguage writes a letter's position in this list
         * (A = 0, N = 13, Z = 25) as six bits, so only upper-case ASCII letters get a position
         * from 0 to 25.
         */
        private val base64Alphabet = listOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )

        /**
         * The singleton that getInstance creates on its first call and hands back on every later
         * call.
         */
        @JvmField
        var instance: ConsentUtils? = null

        /**
         * Stays null until getInstance runs. It then holds the tcf2Prefs entries plus one
         * UseNonStandard key, each with a ".int" or ".string" suffix that tells getAllConsentPrefs
         * which getter to use.
         */
        @JvmField
        var prefKeys: ArrayList<String>? = null

        /**
         * Set from the first getInstance argument. saveIabTcfPrefs and buildTcfV2String read it to
         * pick between the UseNonStandardTexts and UseNonStandardStacks key names. The stored
         * value always comes from the JSON field "UseNonStandardStacks".
         */
        @JvmField
        var useNonStandardTexts = false

        /**
         * The 26 stored IABTCF key names, each tagged with its value type after the final dot.
         * getAllConsentPrefs strips the ".int" or ".string" tag before it reads the preference.
         */
        private val tcf2Prefs = listOf(
            "IABTCF_CmpSdkID.int",
            "IABTCF_CmpSdkVersion.int",
            "IABTCF_PolicyVersion.int",
            "IABTCF_gdprApplies.int",
            "IABTCF_PublisherCC.string",
            "IABTCF_PurposeOneTreatment.int",
            "IABTCF_TCString.string",
            "IABTCF_VendorConsents.string",
            "IABTCF_VendorLegitimateInterests.string",
            "IABTCF_PurposeConsents.string",
            "IABTCF_PurposeLegitimateInterests.string",
            "IABTCF_SpecialFeaturesOptIns.string",
            "IABTCF_PublisherConsent.string",
            "IABTCF_PublisherLegitimateInterests.string",
            "IABTCF_PublisherCustomPurposesConsents.string",
            "IABTCF_PublisherCustomPurposesLegitimateInterests.string",
            "IABTCF_PublisherRestrictions1.string",
            "IABTCF_PublisherRestrictions2.string",
            "IABTCF_PublisherRestrictions3.string",
            "IABTCF_PublisherRestrictions4.string",
            "IABTCF_PublisherRestrictions5.string",
            "IABTCF_PublisherRestrictions6.string",
            "IABTCF_PublisherRestrictions7.string",
            "IABTCF_PublisherRestrictions8.string",
            "IABTCF_PublisherRestrictions9.string",
            "IABTCF_PublisherRestrictions10.string",
        )

        /**
         * Synchronized so that two threads cannot both see a null instance and build prefKeys
         * twice. Only the first call's flag takes effect: later calls return the existing instance
         * and ignore their argument, so useNonStandardTexts and the appended key stay fixed for
         * the process.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(useNonStandardStacks: Boolean): ConsentUtils {
            if (instance == null) {
                useNonStandardTexts = useNonStandardStacks
                instance = ConsentUtils(0)

                // tcf2Prefs is a read-only List, so it is copied into an ArrayList that can take
                // the 27th key, chosen by the flag.
                prefKeys = ArrayList<String>(tcf2Prefs)
                prefKeys!!.add(
                    if (useNonStandardTexts) "IABTCF_UseNonStandardTexts.int"
                    else "IABTCF_UseNonStandardStacks.int"
                )
            }
            // Safe to cast here because the branch above assigned the instance when it was null,
            // and the whole method holds the companion lock.
            return instance as ConsentUtils
        }

        @JvmStatic
        fun addHiddenTextView(
            context: Context?,
            description: String?,
            parent: ViewGroup?,
            id: Int
        ) {
            // A null parent means nothing is added. The TextView keeps VISIBLE rather than GONE
            // but has a width and height of 0, so its description text stays in the view tree
            // without taking up layout space.
            parent?.let {
                val textView = TextView(context)
                textView.visibility = View.VISIBLE
                textView.height = 0
                textView.width = 0
                textView.text = description
                it.addView(textView)
                ViewLabelHelper.setLabelFor(
                    textView,
                    id
                )
            }
        }

        @JvmStatic
        fun applyButtonState(isPc: Boolean, prop: ButtonStyle, button: Button) {
            // isPc selects the focused look: elevation 6 and the focus colours. The focus colours
            // are applied only when both the background and text focus colours are non-empty;
            // otherwise the button keeps its current tint and text colour.
            if (isPc) {
                button.elevation = 6f
                if (!StringUtils.isNullOrEmpty(prop.focusBackgroundColor as String?) &&
                    !StringUtils.isNullOrEmpty(prop.focusTextColor as String?)
                ) {
                    button.background.setTint(parseColor(prop.focusBackgroundColor as String?))
                    button.setTextColor(parseColor(prop.focusTextColor as String?))
                }
            } else {
                // The unfocused branch tints without checking for empty values. parseColor turns a
                // missing colour into 0, which is fully transparent ARGB.
                button.elevation = 0f
                button.background.setTint(parseColor(prop.backgroundColor))
                button.setTextColor(parseColor(prop.resolvedTextColor()))
            }
            // applying card color and other properties
            if (!StringUtils.isNullOrEmpty(prop.borderColor as String?)
            ) {
                applyButtonColors(isPc, button, prop)
            }
        }

        @JvmStatic
        fun isBackKeyUp(keyCode: Int, event: KeyEvent): Boolean {
            return (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
        }

        @JvmStatic
        fun applyButtonColors(isPc: Boolean, button: Button, prop: ButtonStyle) {
            val border: String?
            val buttonText: String?
            val background: String?
            val defaultCornerRadius = "3"
            val borderWidth = "2"

            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = defaultCornerRadius.toFloat()

            if (isPc) {
                border = prop.focusBorderColor as String?
                background = prop.focusBackgroundColor as String?
                buttonText = prop.focusTextColor as String?
                shape.setStroke(borderWidth.toInt(), parseColor(border))
                shape.setColor(parseColor(background))
                button.setTextColor(parseColor(buttonText))
                button.elevation = 6f
            } else {
                border = prop.borderColor as String?
                background = prop.backgroundColor
                val text = prop.resolvedTextColor()
                buttonText = text
                shape.setStroke(borderWidth.toInt(), parseColor(border))
                shape.setColor(parseColor(background))
                button.setTextColor(parseColor(buttonText))
                button.elevation = 0f
            }

            // Assigning the new drawable drops any earlier tint on the old background.
            button.background = shape
            // TextView and View each keep their own minimum height, and the larger one wins, so
            // both are lowered to 5 px so the button can shrink to its content.
            button.minHeight = 5
            button.minimumHeight = 5
        }

        @JvmStatic
        fun applyButtonTint(isPc: Boolean, prop: ButtonStyle, button: Button) {
            // Always the unfocused look, so isPc matters only if a border colour sends the call on
            // to applyButtonColors.
            button.elevation = 0f
            // resolvedTextColor is read twice. The text colour changes only when the first call
            // returns non-null, while the background tint below is applied even when
            // backgroundColor is empty (tint 0).
            if (prop.resolvedTextColor() != null) {
                button.setTextColor(
                    parseColor(
                        prop.resolvedTextColor()
                    )
                )
            }
            button.background.setTint(
                parseColor(prop.backgroundColor)
            )

            // applying card color and other properties

            if (!StringUtils.isNullOrEmpty(prop.borderColor as String?)) {
                applyButtonColors(isPc, button, prop)
            }
        }

        @JvmStatic
        fun applyImageTint(isPc: Boolean, prop: ButtonStyle, imageView: ImageView) {
            // The icon drawable takes the text colour of the chosen state. Its background becomes
            // a new stroked oval when borderColor is set; otherwise the existing background is
            // only re-tinted. imageView.drawable and imageView.background must be non-null for the
            // tint calls.
            if (isPc) {
                imageView.drawable.setTint(
                    parseColor(prop.focusTextColor as String?)
                )
                if (!StringUtils.isNullOrEmpty(prop.borderColor as String?)) {
                    // The oval receives both colour pairs, and createOvalBackground picks the
                    // first pair because isPc is true here.
                    imageView.background = createOvalBackground(
                        true,
                        prop.focusBorderColor as String?,
                        prop.focusBackgroundColor as String?,
                        prop.borderColor as String?,
                        prop.backgroundColor,
                        imageView
                    )
                } else {
                    imageView.background.setTint(parseColor(prop.focusBackgroundColor as String?))
                }
            } else {
                imageView.drawable.setTint(
                    parseColor(prop.resolvedTextColor())
                )
                if (!StringUtils.isNullOrEmpty(prop.borderColor as String?)) {
                    // Same pairs as the focused branch, but false makes createOvalBackground use
                    // borderColor and backgroundColor.
                    imageView.background = createOvalBackground(
                        false,
                        prop.focusBorderColor as String?,
                        prop.focusBackgroundColor as String?,
                        prop.borderColor as String?,
                        prop.backgroundColor,
                        imageView
                    )
                } else {
                    imageView.background.setTint(parseColor(prop.backgroundColor))
                }
            }
        }

        @JvmStatic
        fun applyButtonStyle(isPc: Boolean, btn: Button, settings: ConsentSettings, sizeInPx: String, isProfileSDK: Boolean) {
            val uiProperty = settings.uiProperty
            val prop = uiProperty.buttonProperty
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = sizeInPx.toFloat()

            val border: String?
            val background: String?
            val buttonText: String?

            if (isPc) {
                border = prop.focusBorderColor as String?
                background = prop.focusBackgroundColor as String?
                buttonText = prop.focusTextColor as String?
                btn.elevation = 6f
            } else if (isProfileSDK) {
                val themePC = uiProperty.profileColors
                buttonText = themePC.textColor as String?
                background = themePC.backgroundColor as String?
                btn.elevation = 0f
                // In the profile style the border reuses the text colour, so the outline and label
                // match.
                border = buttonText
            } else {
                border = prop.borderColor as String?
                background = prop.backgroundColor
                buttonText = prop.resolvedTextColor()
                btn.elevation = 0f
            }
            shape.setStroke("2".toInt(), parseColor(border))
            shape.setColor(parseColor(background))
            btn.setTextColor(parseColor(buttonText))
            // Recomputed from isPc so the result matches the branch choice whichever branch ran.
            // Focused buttons get 6, all others 0.
            btn.elevation = if (isPc) 6f else 0f
            btn.background = shape
            // Unlike applyButtonColors, the minimum height drops to 0.
            btn.minHeight = 0
            btn.minimumHeight = 0
        }


        @JvmStatic
        fun applyButtonTextStyle(style: ButtonStyle, button: Button) {
            // Takes visibility and label from the style, then always applies the unfocused tint.
            button.visibility = style.visibilityValue()
            button.text = style.displayText()

            applyButtonTint(
                false,
                style,
                button
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseTextStyle(json: JSONObject, sdkType: Int, propertyName: String): TextProperty {
            // When propertyName is absent, the empty TextProperty(0) is returned unchanged. When
            // it is present but is not an object, getJSONObject throws JSONException to the
            // caller.
            val texts = TextProperty(0)
            if (json.has(propertyName)) {
                val textJson = json.getJSONObject(propertyName)
                val textColor: String
                val textColorDark = textJson.optString("textColorDark")
                val lightTextColor = textJson.optString("textColor")
                // sdkType 11 reads "textColorDark" and every other value reads "textColor".
                // optString gives "" for a missing key, so the result is either the configured
                // colour or "".
                if (sdkType == 11) {
                    textColor = if (!StringUtils.isNullOrEmpty(textColorDark))
                        textColorDark else ""
                } else {
                    textColor = if (!StringUtils.isNullOrEmpty(lightTextColor))
                        lightTextColor else ""
                }

                texts.textColor = textColor
                val fontSize = parseFontSize(textJson)
                texts.fontProperty = fontSize
            }

            return texts
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun applyTextProps(json: JSONObject, textProperty: TextProperty, propertyName: String) {
            // Only copies keys that are present, so fields already set on textProperty survive
            // when the JSON omits them. getString also accepts non-string values and stores their
            // text form.
            if (json.has(propertyName)) {
                val textPipe = json.getJSONObject(propertyName)
                if (textPipe.has("text")) {
                    textProperty.text = textPipe.getString("text")
                }

                if (textPipe.has("show")) {
                    textProperty.show = textPipe.getString("show")
                }
            }
        }

        @JvmStatic
        fun parseButtonProps(buttonJson: JSONObject, sdkType: Int): ButtonStyle {
            val buttonProperty = ButtonStyle()
            try {
                if (buttonJson.has("borderRadius")) {
                    buttonProperty.borderRadius = buttonJson.getString("borderRadius")
                }

                if (buttonJson.has("text")) {
                    buttonProperty.text = buttonJson.getString("text")
                }

                if (buttonJson.has("show")) {
                    buttonProperty.show = buttonJson.getString("show")
                }

                val textColor: String
                val lightTextColor = buttonJson.optString("textColor")
                val darkTextColor = buttonJson.optString("textColorDark")
                val backgroundColor: String
                val lightBackgroundColorCode = buttonJson.optString("color")
                val darkBackgroundColorCode = buttonJson.optString("colorDark")
                // Same light and dark choice as parseTextStyle, applied to both the text colour
                // ("textColor" or "textColorDark") and the background ("color" or "colorDark").
                if (sdkType == 11) {
                    textColor = if (!StringUtils.isNullOrEmpty(darkTextColor)) darkTextColor else ""
                    backgroundColor = if (!StringUtils.isNullOrEmpty(darkBackgroundColorCode)) darkBackgroundColorCode else ""
                } else {
                    textColor = if (!StringUtils.isNullOrEmpty(lightTextColor)) lightTextColor else ""
                    backgroundColor = if (!StringUtils.isNullOrEmpty(lightBackgroundColorCode)) lightBackgroundColorCode else ""
                }
                buttonProperty.backgroundColor = backgroundColor
                buttonProperty.textColor = textColor

                buttonProperty.fontProperty = parseFontSize(buttonJson)
            } catch (e: JSONException) {
                Logger.logException(e, StringBuilder("Error in parsing button property :"), "OneTrust", 6)
            }
            return buttonProperty
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseFontSize(json: JSONObject): FontSpec {
            // Only "fontSize" is read. A missing key leaves FontSpec(1) as constructed.
            val font = FontSpec(1)

            if (json.has("fontSize")) {
                font.fontSize = json.getString("fontSize")
            }

            return font
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseTextWithVendorCount(
            json: JSONObject,
            sdkType: Int,
            shouldGetCount: Boolean,
            context: Context?
        ): TextProperty {
            val texts = TextProperty(0)
            // The text is set only when shouldGetCount is true; otherwise the returned property
            // has no text but still gets alignment, visibility, colour and font below. A null
            // context skips vendor-count substitution and copies the raw text.
            if (json.has("text") && shouldGetCount) {
                if (context == null) {
                    texts.text = json.getString("text")
                } else {
                    var text = json.getString("text")
                    val iabFlowHelper = IabFlowHelper(context, 2)
                    // Substitution happens only when IabFlowHelper reports the IAB flow enabled
                    // and the text is non-empty.
                    if (iabFlowHelper.isIabEnabled() && !StringUtils.isNullOrEmpty(text)) {
                        val categoriesCount =
                            (iabFlowHelper.preferences as VendorPreferences).getPreferences().getString(
                                "OT_VENDOR_COUNT_FOR_CATEGORIES",
                                ""
                            )

                        OTLogger.a(
                            "IAB2V2Flow",
                            3,
                            "Getting vendorCountForCategoryString = $categoriesCount"
                        )
                        // The stored count is a JSON object string. An empty value and a malformed
                        // value (after logging) both fall back to an empty object, so the
                        // replacement below always runs.
                        val vendorsCount: JSONObject = if (!StringUtils.isNullOrEmpty(categoriesCount)) {
                            try {
                                JSONObject(categoriesCount)
                            } catch (e: JSONException) {
                                Logger.logException(
                                    e,
                                    StringBuilder("Error on getting vendor count for categories : "),
                                    "OTSPUtils",
                                    6
                                )
                                JSONObject()
                            }
                        } else {
                            JSONObject()
                        }

                        // With activeIabVendorsCount 42, "Our [VENDOR_NUMBER]partners" becomes
                        // "Our <b>42</b> partners". The count is wrapped in bold HTML tags with a
                        // trailing space, so the text must be shown as HTML for the tags to take
                        // effect.
                        text = text.replace(
                            "[VENDOR_NUMBER]", "<b>" + ConsentRepository.optValue(vendorsCount, "activeIabVendorsCount") + "</b> "
                        )
                    }

                    texts.text = text
                }
            }

            if (json.has("textAlign")) {
                val gravity = json.getString("textAlign")
                // The "textAlign" string is turned into a gravity value by
                // ConsentRepository.toGravity and stored as the alignment.
                texts.textAlignment = ConsentRepository.toGravity(gravity)
            }

            if (json.has("show")) {
                texts.show = json.getString("show")
            }

            val textColor: String
            val textColorLightCode = json.optString("textColor")
            val textColorDarkCode = json.optString("textColorDark")
            // Same sdkType 11 choice of "textColorDark" over "textColor" as the other parsers.
            if (sdkType == 11) {
                textColor = if (!StringUtils.isNullOrEmpty(textColorDarkCode)) textColorDarkCode else ""
            } else {
                textColor = if (!StringUtils.isNullOrEmpty(textColorLightCode)) textColorLightCode else ""
            }

            texts.textColor = textColor
            val fontSize = parseFontSize(json)
            texts.fontProperty = fontSize
            return texts
        }

        @JvmStatic
        fun createOvalBackground(
            isPc: Boolean,
            border: String?,
            background: String?,
            darkBorder: String?,
            darkBackground: String?,
            imageView: ImageView
        ): GradientDrawable {
            // The shape is always an oval, so the corner radius does not change how it is drawn.
            // isPc selects the first colour pair, and any other value selects the pair passed as
            // darkBorder and darkBackground. The elevation is set on the ImageView as a side
            // effect.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.cornerRadius = "3".toFloat()
            if (isPc) {
                shape.setStroke("2".toInt(), parseColor(border))
                shape.setColor(parseColor(background))
                imageView.elevation = 6f
            } else {
                shape.setStroke("2".toInt(), parseColor(darkBorder))
                shape.setColor(parseColor(darkBackground))
                imageView.elevation = 0f
            }
            return shape
        }

        @JvmStatic
        fun setAccessibilityText(descriptionText: TextView, text: String?) {
            // Installs an AccessibilityTextDelegate built from the given text, replacing any
            // delegate the view already had.
            ViewHelper.setAccessibilityDelegate(
                descriptionText,
                AccessibilityTextDelegate(
                    text,
                    1
                )
            )
        }

        // maps a key press to the navigation code used by the TV screens
        @JvmStatic
        fun mapKeyToDirection(keyCode: Int, event: KeyEvent): Int {
            // Key-up and any other action all give 20, so a held or released key never produces a
            // move code. TAB and DPAD_RIGHT share 22, and ENTER and DPAD_CENTER share 21.
            if (event.action != KeyEvent.ACTION_DOWN) return 20
            return when (keyCode) {
                KeyEvent.KEYCODE_BACK -> 23
                KeyEvent.KEYCODE_TAB -> 22
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> 21
                KeyEvent.KEYCODE_DPAD_UP -> 25
                KeyEvent.KEYCODE_DPAD_DOWN -> 26
                KeyEvent.KEYCODE_DPAD_LEFT -> 24
                KeyEvent.KEYCODE_DPAD_RIGHT -> 22
                else -> 20
            }
        }

        @JvmStatic
        fun parseColor(color: String?): Int {
            // null or "" gives 0, which is transparent in ARGB. Any other string goes to
            // Color.parseColor, which throws IllegalArgumentException for text it cannot read,
            // such as "red1".
            if (!StringUtils.isNullOrEmpty(color)) {
                return Color.parseColor(color)
            }
            return 0
        }

        @JvmStatic
        fun isContextValid(context: Context?, tag: String): Boolean {
            // Logs the caller's tag at level 6 so the failing call site can be found, then returns
            // false.
            if (context == null) {
                OTLogger.a("OneTrust", 6, "Context is null - $tag")
                return false
            }
            return true
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun isLegitimateInterestAllowed(json: JSONObject?): Boolean {
            // A null object gives false. A non-null object must contain "PAllowLI", or getBoolean
            // throws JSONException.
            return if (json != null) json.getBoolean("PAllowLI") else false
        }

        @JvmStatic
        fun showUIOnForeground(fragment: BaseDialogFragment, activity: FragmentActivity?, tag: String) {
            try {
                // FragmentManager.show throws IllegalStateException when the activity has already
                // saved its state. That case is caught so the call does not crash while the app is
                // in the background.
                fragment.show(activity!!.supportFragmentManager, tag)
            } catch (e: IllegalStateException) {
                OTLogger.a("OneTrust", 3, "Activity in illegal state to add a Banner fragment $e")
                if (activity == null) {
                    OTLogger.a("OneTrust", 6, "showUIOnForeground : Activity is null - $tag")
                } else if (activity.isDestroyed) {
                    OTLogger.a("OneTrust", 6, "showUIOnForeground : Activity is destroyed - $tag")
                } else {
                    // retry once the activity is back in the foreground
                    activity.lifecycle.addObserver(`OTFragmentUtils$1`(fragment, activity, tag))
                }
            }
        }

        @JvmStatic
        fun expandBottomSheet(context: Context?, dialog: SheetDialog) {
            // The sheet's frame is looked up by the Material design_bottom_sheet id. When it is
            // missing, the method does nothing.
            val bottomSheet = dialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                val height: Int
                // context must be an Activity, because it is cast to one to read the display
                // metrics; a null context gives a height of 0.
                if (context == null) {
                    height = 0
                } else {
                    val metrics = DisplayMetrics()
                    (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                    height = metrics.heightPixels
                }
                if (layoutParams != null) {
                    // The sheet takes two thirds of the screen height in whole pixels, so 1920 px
                    // becomes 1280 px.
                    layoutParams.height = height * 2 / 3
                }
                // The params are set back so the view asks for a new layout with the changed
                // height.
                bottomSheet.layoutParams = layoutParams
                behavior.J(3)
                behavior.I(bottomSheet.measuredHeight)
            }
        }

        @JvmStatic
        fun showVendorQrDialog(activity: FragmentActivity?, code: String?, title: String?, button: ButtonStyle) {
            // Builds and shows a cancellable dialog holding a title and a QR code for the given
            // code. It uses the button's focus colours for the background and the title.
            if (activity != null && isContextValid(activity, "TV Utils")) {

                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)

                val vendorWebsiteDialogLayout: View =
                    activity.layoutInflater.inflate(
                        R.layout.ot_tv_vendor_qrcode,
                        null
                    )

                val vendorWebsiteDialogLinearLayout: LinearLayout =
                    vendorWebsiteDialogLayout.findViewById(
                        R.id.vendor_qrcode_tv_layout
                    )
                val vendorWebsiteLayoutTitle: TextView =
                    vendorWebsiteDialogLayout.findViewById(
                        R.id.ot_tv_qr_code_vendor_title
                    )
                val vendorWebsiteLayoutQrCode: ImageView =
                    vendorWebsiteDialogLayout.findViewById(
                        R.id.ot_tv_qr_code_vendor
                    )

                vendorWebsiteLayoutTitle.text = title

                // getting text styles to apply to the qr code window
                val darkModeBackgroundColor = button.focusBackgroundColor as String?
                val textColor = button.focusTextColor as String?

                // setting background color
                if (!StringUtils.isNullOrEmpty(darkModeBackgroundColor)) {
                    vendorWebsiteDialogLinearLayout.setBackgroundColor(
                        parseColor(darkModeBackgroundColor)
                    )
                }

                // setting text color
                if (!StringUtils.isNullOrEmpty(textColor)) {
                    vendorWebsiteLayoutTitle.setTextColor(
                        parseColor(textColor)
                    )
                }

                // generating the QR code
                UiUtils.generateQrCode(
                    code,
                    activity,
                    "#00000000",
                    textColor,
                    vendorWebsiteLayoutQrCode,
                    true
                )

                // The inflated view with the title and QR image becomes the whole dialog content.
                builder.setView(vendorWebsiteDialogLayout)

                val vendorWebsiteDialog: Dialog = builder.create()

                vendorWebsiteDialog.setCancelable(true)
                vendorWebsiteDialog.show()

                // Placement and size are applied after show(). They start from a copy of the
                // window's current attributes, then pin the dialog to the top centre with the
                // dimension-based offsets.
                val margin =
                    activity.resources.getDimensionPixelSize(R.dimen.ot_tv_margin_medium)
                val verticalMargin =
                    activity.resources.getDimensionPixelSize(R.dimen.ot_tv_qr_vendor_vertical_margin)

                val params = WindowManager.LayoutParams()
                params.copyFrom(vendorWebsiteDialog.window!!.attributes)
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                params.x = margin
                params.y = verticalMargin
                vendorWebsiteDialog.window!!.attributes = params

                // Width and height come from fixed dimension resources, not from the content.
                vendorWebsiteDialog.window!!.setLayout(
                    activity.resources.getDimensionPixelSize(R.dimen.ot_tv_qr_code_view_width),
                    activity.resources.getDimensionPixelSize(R.dimen.ot_tv_qr_code_view_height)
                )

                // The decor background is tinted even when the colour is empty, in which case
                // parseColor gives 0, a transparent tint.
                vendorWebsiteDialog.window!!.decorView.background?.setTint(
                    parseColor(darkModeBackgroundColor)
                )
            }
        }

        @JvmStatic
        fun setBackgroundColor(view: View, color: String?) {
            // Unlike parseColor, an empty colour leaves the view's background untouched instead of
            // applying 0. A malformed colour still throws from Color.parseColor.
            if (!StringUtils.isNullOrEmpty(color)) {
                view.setBackgroundColor(Color.parseColor(color))
            }
        }

        @JvmStatic
        fun setCheckboxTint(checkBox: CompoundButton, enabledColor: Int, disabledColor: Int) {
            // A ColorStateList returns the colour of the first state set that matches. The empty
            // set matches every state, so it must come after state_checked or checked boxes would
            // also get disabledColor.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked), // checked
                intArrayOf() // any other state
            )

            val colors = intArrayOf(enabledColor, disabledColor)
            checkBox.buttonTintList = ColorStateList(states, colors)
        }

        @JvmStatic
        fun setDrawableTint(textView: TextView, color: String?) {
            // getCompoundDrawables always returns four slots (left, top, right, bottom), and empty
            // slots are null. SRC_IN repaints each drawable's visible pixels in the given colour
            // while keeping its shape and alpha.
            for (drawable in textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(
                        PorterDuffColorFilter(
                            parseColor(color),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean {
            val am: AccessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            var isAccessibilityEnabled = false

            // AccessibilityManager.isEnabled is true when any accessibility service is running.
            // Only the true case is logged.
            if (am.isEnabled) {
                OTLogger.a("OneTrust", 3, "isAccessibilityEnabled - true")
                isAccessibilityEnabled = true
            }
            return isAccessibilityEnabled
        }

        /**
         * Prepends an alpha value to a `#RRGGBB` color: `F1` for bright colors, `bb` otherwise.
         */
        @JvmStatic
        fun applyDarkAlpha(color: String): String {
            // The weights 0.299, 0.587 and 0.114 give a brightness value from 0 to 255. For
            // "#FFFFFF" that is 255, which is above 90, so the result is "#F1FFFFFF"; "#202020"
            // gives 32, so the result is "#bb202020". A string shorter than seven characters, or
            // one with non-hex digits, throws inside the try and falls back to "bb".
            val alpha = try {
                val red = color.substring(1, 3)
                val green = color.substring(3, 5)
                val blue = color.substring(5, 7)
                val redWeight = Integer.valueOf(red, 16) * 0.299
                val greenWeight = Integer.valueOf(green, 16) * 0.587 + redWeight
                if (Integer.valueOf(blue, 16) * 0.114 + greenWeight > 90.0) "F1" else "bb"
            } catch (e: Exception) {
                TvUtils.logException(e, StringBuilder("error on computing dark colors "), "TV Utils", 6)
                "bb"
            }
            // The alpha is inserted after the leading character, turning #RRGGBB into #AARRGGBB,
            // the form Color.parseColor accepts.
            return color.substring(0, 1) + alpha + color.substring(1, color.length)
        }

        @JvmStatic
        fun toBase64Url(inputString: String): String {
            // The input is a string of '0' and '1' characters. It is padded on the right with
            // zeros up to a multiple of 8, so "101" becomes "10100000".
            val remainder = inputString.length % 8
            var workingString = inputString
            if (remainder > 0) {
                val num0 = StringBuilder(workingString)
                var i = 8 - remainder
                while (i > 0) {
                    num0.append("0")
                    i--
                }
                workingString = num0.toString()
            }

            // Each 8-character chunk is parsed as a base-2 number and narrowed to a byte, so
            // "10100000" gives 160, stored as the signed byte -96. A character other than 0 or 1
            // makes parseInt throw NumberFormatException.
            val res = ByteArray(workingString.length / 8)
            var i = 0
            while (i < res.size) {
                res[i] = Integer.parseInt(
                    workingString.substring(
                        i * 8,
                        i * 8 + 8
                    ), 2
                ).toByte()
                i++
            }
            // Standard Base64 is turned into the URL-safe form by replacing + and / and dropping
            // the = padding. The single byte 0xA0 encodes as "oA==" and is returned as "oA".
            var base64 = String(Base64.encode(res, Base64.NO_WRAP))
            base64 = base64.replace("+", "-")
            base64 = base64.replace("/", "_")
            base64 = base64.replace("=", "")
            return base64
        }

        @JvmStatic
        fun setDefaultConsentStatus(context: Context, groups: JSONArray, prefRig: JSONObject) {
            try {
                // Each group counts only when it has SubGroups and a CustomGroupId and its Status
                // does not contain "always". A group without Status, or whose id is missing from
                // prefRig, throws JSONException. That exception ends the whole loop, so later
                // groups are skipped.
                for (i in 0 until groups.length()) {
                    val currentGrp = groups.getJSONObject(i)
                    if (currentGrp.has("SubGroups") && currentGrp.has("CustomGroupId") && !currentGrp.getString(
                            "Status"
                        )
                            .contains("always")
                    ) {
                        val categoryId = currentGrp.getString("CustomGroupId")
                        val category: Int = prefRig.getInt(categoryId)
                        // The category's current value in prefRig is the fallback status. prefRig
                        // also supplies each subgroup's status by id.
                        val parentConsentStatus =
                            computeParentStatus(prefRig, category, currentGrp, false, null, null)
                        // Writes into prefRig only when the derived status differs from the
                        // current one and the current one is not negative.
                        applySubgroupConsent(prefRig, categoryId, parentConsentStatus, category, context)
                    }
                }
            } catch (e: JSONException) {
                Logger.logExceptionMessage(
                    e, StringBuilder("error while setting default consent status of parent category,err: "),
                    "OneTrust", 6
                )
            }
        }

        // Updates the stored LI status of each parent category from the LI status of its subgroups.
        @JvmStatic
        fun setDefaultLiStatus(groups: JSONArray, purposeSource: ConsentStatusSource,
                               consentPrefs: VendorPreferences) {
            try {
                // The stored purposes JSON is read once before the loop and written back once
                // after it. A malformed stored value throws here, so nothing is written.
                val iabConsentablePurposes = consentPrefs.getPreferences().getString(
                    "OTT_IAB_CONSENTABLE_PURPOSES", ""
                )

                var consentablePurposes = JSONObject()
                if (!StringUtils.isNullOrEmpty(iabConsentablePurposes)) {
                    consentablePurposes = JSONObject(iabConsentablePurposes)
                }

                for (i in 0 until groups.length()) {
                    val currentGrp = groups.getJSONObject(i)
                    if (currentGrp.has("SubGroups")) {
                        // A group without CustomGroupId uses "-1" as its id when the status is
                        // looked up.
                        val categoryId = currentGrp.optString("CustomGroupId", "-1")
                        val liStatus: Int = purposeSource.getStatus(
                            ConsentStatusSource.toKey(categoryId),
                            "purposeLegitimateInterests",
                            "active",
                            consentPrefs,
                            false
                        )

                        // An empty JSONObject is passed because with isVendorLi true and both
                        // sources non-null, each child's status comes from purposeSource, not from
                        // the object.
                        val consent: Int = computeParentStatus(
                            JSONObject(), liStatus, currentGrp,
                            true, purposeSource, consentPrefs
                        )

                        // Persist updated LI consent in OTT_IAB_CONSENTABLE_PURPOSES
                        if (consentablePurposes.has("purposeLegitimateInterests")) {
                            val li = consentablePurposes.getJSONObject("purposeLegitimateInterests")
                            // A negative parent status is never overwritten, and an unchanged one
                            // is skipped. A group is updated only when the stored object already
                            // has a "purposeLegitimateInterests" entry.
                            if (liStatus >= 0 && liStatus != consent) {
                                li.put(ConsentStatusSource.toKey(categoryId), consent)

                                // getJSONObject returned the nested object itself, so li already
                                // holds the change; putting it back leaves the same object in
                                // place.
                                consentablePurposes.put("purposeLegitimateInterests", li)

                                OTLogger.a(
                                    "OneTrust",
                                    3,
                                    "setting LI status of $categoryId to $consent" +
                                            "as per status configured for its subgroups"
                                )
                            }
                        }
                    }
                }
                // Save updated LI consent values to preferences
                consentPrefs.getPreferences()
                    .edit()
                    .putString("OTT_IAB_CONSENTABLE_PURPOSES", consentablePurposes.toString())
                    .apply()
            } catch (e: JSONException) {
                Logger.logExceptionMessage(e, StringBuilder("error while setting default LI status of parent category,err: "), "OneTrust", 6)
            }
        }

        /**
         * Calculates the consent status of a parent category from the statuses of its subgroups.
         *
         * - Returns `0` as soon as a subgroup that is not always active has status `0`
         * - If some subgroups are always active: returns [defaultStatus] when all of them are, else `1`
         * - Otherwise returns [defaultStatus] when no subgroup has a status, else `1`
         *
         * @param prefsForSubgroup A [JSONObject] containing the current status of the categories
         *
         * @param defaultStatus The status returned when the subgroups do not decide it
         *
         * @param categoriyObject A [JSONObject] containing the subgroups configuration for the parent category
         *
         * @param isVendorLi A [Boolean] flag indicating whether to check Legitimate Interest status
         *                      instead of regular consent.
         *
         * @param purposeSource The [ConsentStatusSource] to retrieve LI consent status
         * @param globalVendorPreferences The [VendorPreferences] instance for accessing vendor prefs
         *
         * @throws JSONException If there's an error accessing the JSON structures
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun computeParentStatus(
            prefsForSubgroup: JSONObject,
            defaultStatus: Int,
            categoriyObject: JSONObject,
            isVendorLi: Boolean = false,
            purposeSource: ConsentStatusSource?,
            globalVendorPreferences: VendorPreferences?
        ): Int {
            // consent starts at 1 and is overwritten only by the branches after the loop, or by
            // the early return of 0.
            var consent = 1
            val subGroups = categoriyObject.getJSONArray("SubGroups")

            var alwaysActiveSubgroupCount = 0
            var inactiveSubgroupCount = 0

            for (j in 0 until subGroups.length()) {
                val subGroup = subGroups.getJSONObject(j)
                val status = subGroup.optString("Status", "")
                // A status starting with "always" adds to both counters. In the fallback rule
                // below, an always-active subgroup therefore also counts as having no status.
                if (status.startsWith("always")) {
                    alwaysActiveSubgroupCount++
                    inactiveSubgroupCount++
                } else {
                    val childCategoryId = subGroup.optString("CustomGroupId", "-1")
                    // Each child's status comes from purposeSource only when the LI flag and both
                    // LI sources are present. Otherwise the value stored under the child's id in
                    // prefsForSubgroup is used, with -1 when the id is absent.
                    val childLiStatus = if (isVendorLi && purposeSource != null && globalVendorPreferences != null) {
                        purposeSource.getStatus(
                            ConsentStatusSource.toKey(childCategoryId),
                            "purposeLegitimateInterests",
                            "active",
                            globalVendorPreferences,
                            false
                        )
                    } else {
                        if (prefsForSubgroup.has(childCategoryId)) prefsForSubgroup.getInt(childCategoryId)
                        else -1
                    }

                    // The first child at 0 decides the result at once, and later subgroups are not
                    // read.
                    if (childLiStatus == 0) {
                        return 0
                    } else if (childLiStatus < 0) {
                        inactiveSubgroupCount++
                    }
                }
            }

            // With subgroups [always-active, A=1] the result is 1. With both subgroups always
            // active it is defaultStatus. With no always-active subgroup, [A missing, B missing]
            // gives defaultStatus and [A=1, B missing] gives 1. An empty SubGroups array matches
            // the second rule (0 == 0) and gives defaultStatus.
            if (alwaysActiveSubgroupCount > 0) {
                consent = if (alwaysActiveSubgroupCount == subGroups.length()) {
                    defaultStatus
                } else {
                    1
                }
            } else if (inactiveSubgroupCount == subGroups.length()) {
                consent = defaultStatus
            }

            return consent
        }

        /**
         * Stores the consent status derived from a category's subgroups and updates the SDKs of that category.
         *
         * @param json A [JSONObject] to store the status updates
         *
         * @param groupId The unique identifier of the category being processed
         *
         * @param status The consent status to apply
         * - `1`: Opt-In
         * - any other value: Opt-Out
         *
         * @param defaultStatus The current status of the category; nothing is done when it is
         * negative or equal to [status]
         *
         * @param context A [Context] instance for accessing shared preferences
         *
         * @see computeParentStatus For determining parent status from subgroups
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applySubgroupConsent(
            json: JSONObject,
            groupId: String,
            status: Int,
            defaultStatus: Int,
            context: Context
        ) {
            // Only process if default status is valid and differs from the new status
            if (defaultStatus >= 0 && defaultStatus != status) {
                // Update the main JSON status for the category
                json.put(groupId, status)

                // Logged at level 3 with the group id and new status. The two strings are joined
                // without a space.
                OTLogger.a(
                    "OneTrust",
                    3,
                    "setting consent status of $groupId to $status" +
                            "as per status configured for its subgroups"
                )

                OTLogger.a(
                    "OTT_CONSENT_STATUS",
                    3,
                    "Updating SDK status of the parent category."
                )

                // Update the SDKs associated with the category
                val consentSdkListHelper = SdkListHelper(context, 2)
                // Becomes true if at least one SDK update succeeds. A JSONException for one SDK is
                // logged and the loop goes on to the next SDK.
                var shouldUpdateStatus = false

                val associatedSdks = consentSdkListHelper.getSdkIds(groupId)
                for (i in 0 until associatedSdks.length()) {
                    try {
                        // Status 1 opts each SDK in, and any other status opts it out.
                        consentSdkListHelper.updateSdkConsent(associatedSdks[i].toString(), status == 1)
                        shouldUpdateStatus = true
                    } catch (e: JSONException) {
                        Logger.logException(
                            e,
                            StringBuilder("Error while Updating consent of SDK "),
                            "SdkListHelper",
                            6
                        )
                    }
                }

                if (shouldUpdateStatus) {
                    // Both handles open the same preferences file with mode 0 (private).
                    val sharedPref: SharedPreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                    )
                    val sharedPrefCommon: SharedPreferences = context.getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                    )

                    var multiProfilePref: SharedPreferences? = null
                    var enableMultiProfile = false
                    // When multi-profile is on, the status map is read from a ProfilePreferences
                    // view for the active profile id; otherwise it comes from the default file.
                    if (Logger.readBoolean(false, sharedPrefCommon, "OT_ENABLE_MULTI_PROFILE")) {
                        multiProfilePref = ProfilePreferences(
                            context, sharedPref, sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                        )
                        enableMultiProfile = true
                    }

                    // The stored OT_INTERNAL_SDK_STATUS_MAP string, "" when absent, is handed to
                    // saveSdkStatusMap after the per-SDK updates.
                    consentSdkListHelper.saveSdkStatusMap(
                        (if (enableMultiProfile) multiProfilePref!! else sharedPref)
                            .getString("OT_INTERNAL_SDK_STATUS_MAP", "")
                    )
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildConsentString(context: Context, json: JSONObject): String {
            // The IABTCF and IABGPP keys live in the app's default SharedPreferences, separate
            // from the library's own file used for the multi-profile and GPP flags.
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            var multiProfilePrefs: ProfilePreferences? = null
            var sharedPrefsEditor: SharedPreferences.Editor? = null
            var tc = ""

            try {
                sharedPrefsEditor = sp.edit()

                // Check if multi profile is enabled
                val sharedPreferencesDefault = context.getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                )
                var enableMultiProfile = false

                // The multi-profile flag is read here as a string and parsed, with "false" as the
                // default.
                if (UiUtils.parseBoolean(
                        context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                        ).getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                    )
                ) {
                    val activeProfileId = sharedPreferencesDefault.getString("OT_ACTIVE_PROFILE_ID", "")
                    multiProfilePrefs = ProfilePreferences(context, sharedPreferencesDefault, activeProfileId)
                    enableMultiProfile = true
                }

                ConsentFieldRegistry(context)
                val ottForGppEnabled: Boolean =
                    (if (enableMultiProfile) multiProfilePrefs!! else sharedPreferencesDefault)
                        .getBoolean("OT_GPP_IS_ENABLED", false)
                // Checked before anything is written, so it tells whether a TC string existed
                // before this call. When GPP is on, this decides whether the IABTCF keys are
                // mirrored too.
                val tcfPrefsSaved: Boolean = sp.contains("IABTCF_TCString")

                // The result has two Base64URL parts joined by a dot: the core segment and the
                // purpose segment. Both helpers add their preference writes to the same editor.
                tc = buildTcfV2String(json, sharedPrefsEditor, ottForGppEnabled, tcfPrefsSaved) +
                        "." + setPurposeBits(json, sharedPrefsEditor, ottForGppEnabled, tcfPrefsSaved)

                // With GPP on, the string goes to IABGPP_2_String, and IABTCF_TCString is written
                // only when one existed before. With GPP off, only IABTCF_TCString is written.
                if (ottForGppEnabled)
                    sharedPrefsEditor.putString("IABGPP_2_String", tc)
                else {
                    sharedPrefsEditor.putString("IABTCF_TCString", tc)
                }

                if (ottForGppEnabled && tcfPrefsSaved)
                    sharedPrefsEditor.putString("IABTCF_TCString", tc)

            } finally {
                // apply() runs even when encoding throws, so every write queued before the failure
                // is still saved. tc stays "" only when the exception leaves the method.
                sharedPrefsEditor?.apply()
            }
            return tc
        }

        @JvmStatic
        fun currentTransparentSnapshot(): StateSnapshot {
            // Passes the thread's current snapshot, which may be null, as the parent, with null as
            // the observer and false as the flag.
            return SnapshotGlobals.createTransparentSnapshot(
                SnapshotGlobals.threadSnapshot.get() as StateSnapshot?, null, false
            )
        }

        @JvmStatic
        fun moveGroup(
            fromWriter: SlotEditor,
            fromIndex: Int,
            toWriter: SlotEditor,
            updateFromCursor: Boolean,
            updateToCursor: Boolean,
            removeSourceGroup: Boolean
        ): List<*> {
            // A group's size counts the group and all its descendants, so [fromIndex,
            // sourceGroupsEnd) is the whole subtree. Each group record takes 5 ints in the groups
            // array, which is why addresses are multiplied by 5 below.
            val groupsToMove = fromWriter.groupSize(fromIndex)
            val sourceGroupsEnd = fromIndex + groupsToMove
            val sourceSlotsStart = fromWriter.dataIndex(fromWriter.groups, fromWriter.groupIndexToAddress(fromIndex))
            val sourceSlotsEnd = fromWriter.dataIndex(fromWriter.groups, fromWriter.groupIndexToAddress(sourceGroupsEnd))
            val slotsToMove = sourceSlotsEnd - sourceSlotsStart
            // True when either of the bits in mask 0xc000000 is set in the second int of the
            // source group's record. When it is set, the destination parent is updated at the end.
            val hasMarks = fromIndex >= 0 &&
                    (fromWriter.groups[fromWriter.groupIndexToAddress(fromIndex) * 5 + 1] and 0xc000000) != 0

            // make room in the destination
            toWriter.insertGroups(groupsToMove)
            toWriter.insertSlots(slotsToMove, toWriter.currentGroup)

            // move the gaps out of the source range
            if (fromWriter.groupGapStart < sourceGroupsEnd) {
                fromWriter.moveGroupGapTo(sourceGroupsEnd)
            }
            if (fromWriter.slotsGapStart < sourceSlotsEnd) {
                fromWriter.moveSlotGapTo(sourceSlotsEnd, sourceGroupsEnd)
            }

            // copy the groups and slots
            val groups = toWriter.groups
            val currentGroup = toWriter.currentGroup
            val sourceGroups = fromWriter.groups
            val groupsOffset = currentGroup * 5
            // Copies 5 ints per group from the source into the destination, starting at the
            // destination's current group.
            ArrayUtils.copyIntsInto(groupsOffset, fromIndex * 5, sourceGroupsEnd * 5, sourceGroups, groups)
            val slots = toWriter.slots
            val currentSlot = toWriter.currentSlot
            ArrayUtils.copyObjectsInto(fromWriter.slots, currentSlot, slots, sourceSlotsStart, sourceSlotsEnd)

            // fix up the parents and data anchors of the moved groups
            val parent = toWriter.parent
            // Only the first moved group, the subtree root, takes the destination's parent. Its
            // descendants keep parent values from the source and are shifted by indexDelta below.
            groups[groupsOffset + 2] = parent
            // If a subtree at 10 moves to 3, indexDelta is -7, so a child whose parent field read
            // 11 now reads 4.
            val indexDelta = currentGroup - fromIndex
            val moveEnd = currentGroup + groupsToMove
            val dataIndexDelta = currentSlot - toWriter.dataIndex(groups, currentGroup)
            var slotsGapOwner = toWriter.slotsGapOwner
            val slotsGapLen = toWriter.slotsGapLen
            val slotsCapacity = slots.size
            // Each moved group's data anchor is rebuilt from its shifted data index. The gap start
            // passed in is 0 for groups after the slot gap owner. When the owner is reached it is
            // moved forward one group, so ownership steps past the groups being inserted.
            for (groupAddress in currentGroup until moveEnd) {
                if (groupAddress != currentGroup) {
                    groups[groupAddress * 5 + 2] += indexDelta
                }
                val newDataIndex = toWriter.dataIndex(groups, groupAddress) + dataIndexDelta
                val gapStart = if (slotsGapOwner < groupAddress) 0 else toWriter.slotsGapStart
                groups[groupAddress * 5 + 4] =
                    SlotEditor.dataIndexToDataAnchor(newDataIndex, gapStart, slotsGapLen, slotsCapacity)
                if (groupAddress == slotsGapOwner) {
                    slotsGapOwner++
                }
            }
            toWriter.slotsGapOwner = slotsGapOwner

            // move the anchors of the moved groups
            val startAnchors = SlotTableUtils.locationOf(fromWriter.anchors, fromIndex, fromWriter.size())
            val endAnchors = SlotTableUtils.locationOf(fromWriter.anchors, sourceGroupsEnd, fromWriter.size())
            val anchors: List<*>
            if (startAnchors < endAnchors) {
                val sourceAnchors = fromWriter.anchors
                val movedAnchors = ArrayList<GroupAnchor>(endAnchors - startAnchors)
                anchors = movedAnchors
                for (anchorIndex in startAnchors until endAnchors) {
                    val anchor = sourceAnchors[anchorIndex] as GroupAnchor
                    // The anchor objects are kept and relocated rather than copied, so any holder
                    // of an anchor follows the group to its new index.
                    anchor.location += indexDelta
                    movedAnchors.add(anchor)
                }
                val insertLocation = SlotTableUtils.locationOf(toWriter.anchors, toWriter.currentGroup, toWriter.size())
                toWriter.anchors.addAll(insertLocation, movedAnchors)
                // Clearing the subList removes the moved anchors from the source list.
                sourceAnchors.subList(startAnchors, endAnchors).clear()
            } else {
                anchors = EmptyListValue.INSTANCE
            }

            // remove the source group
            val parentIndex = fromWriter.parentOf(fromWriter.groups, fromIndex)
            val anchorsRemoved: Boolean
            // Three removal modes. Nothing is removed; or the source cursor enters the parent,
            // removes the group and leaves again; or the groups and their slots are removed by
            // index without moving the cursor.
            if (!removeSourceGroup) {
                anchorsRemoved = false
            } else if (updateFromCursor) {
                // A root group (parentIndex below 0) is removed without entering a parent.
                // Otherwise the cursor starts the current group and the parent, so removeGroup
                // runs inside the parent and the two skip and end pairs then restore the cursor
                // nesting.
                val needsStartGroups = parentIndex >= 0
                if (needsStartGroups) {
                    fromWriter.startGroup()
                    fromWriter.advanceBy(parentIndex - fromWriter.currentGroup)
                    fromWriter.startGroup()
                }
                fromWriter.advanceBy(fromIndex - fromWriter.currentGroup)
                anchorsRemoved = fromWriter.removeGroup()
                if (needsStartGroups) {
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                }
            } else {
                anchorsRemoved = fromWriter.removeGroups(fromIndex, groupsToMove)
                fromWriter.removeSlots(sourceSlotsStart, slotsToMove, fromIndex - 1)
            }
            // The moved anchors were taken out of the source list above, so the removal should
            // find none in the range. Finding any is treated as a fatal error.
            if (anchorsRemoved) {
                RuntimeErrors.fail("Unexpectedly removed anchors")
            }

            // A node group adds 1 to the count; otherwise the group's stored node count is added.
            toWriter.nodeCount += if (SlotTableUtils.isNode(groups, currentGroup)) 1
            else SlotTableUtils.nodeCount(groups, currentGroup)

            // Without this the destination cursor stays on the first moved group, so the caller
            // would write next over the moved content's start.
            if (updateToCursor) {
                toWriter.currentGroup = moveEnd
                toWriter.currentSlot = currentSlot + slotsToMove
            }
            if (hasMarks) {
                toWriter.updateContainsMark(parent)
            }
            // Returns the relocated anchors, or the shared empty list when none were in range.
            return anchors
        }

        @JvmStatic
        fun runInSnapshot(block: () -> Any?, onInvalidStatus: ((Any) -> Unit)?): Any? {
            // With no observer, no snapshot is created and the block runs directly in the current
            // one.
            if (onInvalidStatus == null) return block()

            val currentSnapshot = SnapshotGlobals.threadSnapshot.get() as StateSnapshot?
            val snapshot: StateSnapshot = if (currentSnapshot == null || currentSnapshot is MutableStateSnapshot)
                ObservingMutableSnapshot(
                    currentSnapshot as MutableStateSnapshot?, onInvalidStatus,
                    null, true, false
                )
            else currentSnapshot.takeNestedSnapshot(onInvalidStatus)
            try {
                val previous = snapshot.makeCurrent()
                try {
                    return block()
                } finally {
                    // The previous snapshot is restored before the outer finally disposes the new
                    // one, so the thread is not left with a disposed snapshot as current, even
                    // when the block throws.
                    StateSnapshot.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
        }

        @JvmStatic
        fun registerApplyObserver(observer: (Set<Any>, StateSnapshot) -> Unit): ApplyObserverHandle {
            // The global snapshot is advanced before the observer is added, so changes made before
            // registration are sent out first and not to the new observer.
            SnapshotGlobals.advanceGlobalSnapshot(SnapshotAdvanceCallbacks.onRegister)
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.applyObservers.add(observer)
            }
            // The handle wraps the same observer object that was added to the list.
            return ApplyObserverHandle(observer as kotlin.jvm.internal.l_2, 0)
        }

        @JvmStatic
        fun sendApplyNotifications() {
            // Only the check for pending changes runs under the lock. The advance runs outside it,
            // and only when the global snapshot has a non-empty modified set.
            val changes = synchronized(SnapshotGlobals.lock) {
                val modified = (SnapshotGlobals.currentGlobalSnapshot.get() as snapshots.GlobalStateSnapshot).modified
                modified != null && modified.isNotEmpty()
            }
            if (changes) {
                SnapshotGlobals.advanceGlobalSnapshot(SnapshotAdvanceCallbacks.onSend)
            }
        }

        @JvmStatic
        fun createMutableSnapshot(
            readObserver: CompositionReadObserver,
            writeObserver: CompositionWriteObserver
        ): MutableStateSnapshot {
            val snapshot = SnapshotGlobals.currentSnapshot()
            // A read-only snapshot, or a mutable one that returns no nested snapshot, falls
            // through to the exception.
            val mutableSnapshot = if (snapshot is MutableStateSnapshot) snapshot else null
            if (mutableSnapshot != null) {
                val nested = mutableSnapshot.takeNestedMutableSnapshot(readObserver, writeObserver)
                if (nested != null) {
                    return nested
                }
            }
            throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
        }

        /**
         * Collects the stored IAB TCF values into a [JSONObject].
         *
         * When GPP is enabled (read from the active profile's preferences if multi-profile is enabled),
         * the values are collected by [getGppConsentPrefs]; otherwise the keys of [prefKeys] are read
         * from the default shared preferences.
         *
         * @param context Application context for accessing SharedPreferences
         * @return [JSONObject] containing the stored values
         *
         * @see getGppConsentPrefs
         */
        @JvmStatic
        fun getAllConsentPrefs(context: Context): JSONObject {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val tcfDataMap = JSONObject()
            val sharedPreferencesDefault = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
            )
            val sharedPreferencesCommon: SharedPreferences = context.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
            )

            var parent: SharedPreferences? = null
            val enableMultiProfile: Boolean

            // Multi-profile reads go through ProfilePreferences for the active profile id, which
            // is "" when the id is not stored.
            if (Logger.readBoolean(false, sharedPreferencesCommon, "OT_ENABLE_MULTI_PROFILE")) {
                parent = ProfilePreferences(
                    context, sharedPreferencesDefault,
                    sharedPreferencesDefault.getString("OT_ACTIVE_PROFILE_ID", "")
                )
                enableMultiProfile = true
            } else
                enableMultiProfile = false

            ConsentFieldRegistry(context)
            val uiPreferenceFetch: Boolean = (if (enableMultiProfile) parent!! else sharedPreferencesDefault).getBoolean(
                "OT_GPP_IS_ENABLED", false
            )

            try {
                if (uiPreferenceFetch) {
                    return getGppConsentPrefs(context, sp)
                } else
                    for (key in prefKeys!!) {
                    if (key.endsWith(".int")) {
                        // Replacing the suffix recovers the stored name, so "IABTCF_CmpSdkID.int"
                        // reads key IABTCF_CmpSdkID.
                        val trueKey = key.replace(".int", "")
                        tcfDataMap.put(trueKey, sp.getInt(trueKey, -1))
                    }
                        else if (key.endsWith(".string")) {
                        val trueKey = key.replace(".string", "")
                        tcfDataMap.put(trueKey, sp.getString(trueKey, ""))
                    }
                }
            } catch (e: JSONException) {
                Logger.logException(e, StringBuilder("error while getting all string : "), "TCF2Encoder", 6)
            }
            return tcfDataMap
        }

        // gets all the consent prefs for the GPP
        @JvmStatic
        @Throws(JSONException::class)
        fun getGppConsentPrefs(
            context: Context,
            sp: SharedPreferences,
        ): JSONObject {
            val tcfDataMap = JSONObject()
            // The key set and value types come from ConsentFieldRegistry. An empty registry
            // returns an empty object.
            val typeMap = ConsentFieldRegistry(context).fieldTypes
            if (typeMap.keys.isEmpty()) {
                return tcfDataMap
            }
            @Suppress("UNCHECKED_CAST")
            for (key in typeMap.keys as Set<String>) {
                if (StringUtils.isNullOrEmpty(key)) {
                    continue
                }
                // INT_TYPE keys read as int with -1 as the default, and STRING_TYPE keys as string
                // with "". Blank keys and keys of any other type are left out of the result.
                val type = typeMap[key] as Int?
                if (java.util.Objects.equals(
                        type,
                        ConsentFieldRegistry.INT_TYPE
                    )
                ) {
                    tcfDataMap.put(
                        key, sp.getInt(
                            key, -1
                        )
                    )
                } else if (java.util.Objects.equals(
                        type,
                        ConsentFieldRegistry.STRING_TYPE
                    )
                ) {
                    tcfDataMap.put(
                        key, sp.getString(
                            key, ""
                        )
                    )
                }
            }
            return tcfDataMap
        }

        @JvmStatic
        fun removePublisherRestrictions(editor: SharedPreferences.Editor) {
            // Removes the IABTCF_PublisherRestrictions keys for purposes 1 to 10.
            editor.remove("IABTCF_PublisherRestrictions1")
            editor.remove("IABTCF_PublisherRestrictions2")
            editor.remove("IABTCF_PublisherRestrictions3")
            editor.remove("IABTCF_PublisherRestrictions4")
            editor.remove("IABTCF_PublisherRestrictions5")
            editor.remove("IABTCF_PublisherRestrictions6")
            editor.remove("IABTCF_PublisherRestrictions7")
            editor.remove("IABTCF_PublisherRestrictions8")
            editor.remove("IABTCF_PublisherRestrictions9")
            editor.remove("IABTCF_PublisherRestrictions10")
            // apply() commits every change queued on this editor so far, including writes that
            // were made before this call. Later writes on the same editor wait for the caller's
            // next apply.
            editor.apply()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildTcfV2String(
            json: JSONObject,
            prefsEditor: SharedPreferences.Editor,
            ottForGppEnabled: Boolean,
            tcfPrefsSaved: Boolean
        ): String {
            // Each field is appended as a string of '0' and '1'. The array is flattened into one
            // bit string at the end and passed to toBase64Url.
            val rawString = JSONArray()
            val versionLenghth = 6
            val smallLength = 12
            val bigLength = 36

            // Field widths in bits, in order: version 6, created and last-updated 36 each, CMP id
            // and version 12 each, consent screen 6, language 12 (two letters at 6 bits), vendor
            // list version 12, policy version 6, and two 1-bit flags.
            rawString.put(toBinaryPadded(json.getInt("Version"), versionLenghth))
            // "Created" and "LastUpdated" must hold java.util.Date objects, not strings; otherwise
            // the cast throws ClassCastException.
            rawString.put(encodeDateBits(json.get("Created") as Date, bigLength))
            rawString.put(encodeDateBits(json.get("LastUpdated") as Date, bigLength))
            rawString.put(toBinaryPadded(json.getInt("CmpId"), smallLength))
            rawString.put(toBinaryPadded(json.getInt("CmpVersion"), smallLength))
            rawString.put(toBinaryPadded(json.getInt("ConsentScreen"), versionLenghth))
            rawString.put(encodeLanguage(json.getString("ConsentLanguage")))
            rawString.put(toBinaryPadded(json.getInt("VendorListVersion"), smallLength))
            rawString.put(toBinaryPadded(json.getInt("TcfPolicyVersion"), versionLenghth))
            rawString.put(toBinaryPadded(json.getInt("IsServiceSpecific"), 1))
            rawString.put(toBinaryPadded(json.getInt("UseNonStandardStacks"), 1))
            val specialFeatureOptins = encodeBitField(
                json.getJSONArray("SpecialFeatureOptins"), smallLength
            )
            rawString.put(specialFeatureOptins)
            val purposesConsent =
                encodeBitField(json.getJSONArray("PurposesConsent"), 24)
            rawString.put(purposesConsent)
            val purposesLITransparency =
                encodeBitField(json.getJSONArray("PurposesLITransparency"), 24)
            rawString.put(purposesLITransparency)
            rawString.put(toBinaryPadded(json.getInt("PurposeOneTreatment"), 1))
            rawString.put(encodeLanguage(json.getString("PublisherCC")))
            // The highest vendor id sets both the 16-bit max-id field and the length of the vendor
            // bit field. Consents for vendors [2, 5] give max 5 and bits "01001".
            val maxVendorConsentsInt =
                maxInt(json.getJSONArray("VendorConsents"))
            rawString.put(toBinaryPadded(maxVendorConsentsInt, 16))

            // a 0 bit precedes the vendor consent bit field
            val defaultConsent = 0
            // The bit written before each bit field is 0.
            rawString.put(toBinaryPadded(defaultConsent, 1))
            val vendorConsents =
                encodeBitField(json.getJSONArray("VendorConsents"), maxVendorConsentsInt)
            rawString.put(vendorConsents)
            val maxVendorLI =
                maxInt(json.getJSONArray("VendorLegitimateInterest"))
            rawString.put(toBinaryPadded(maxVendorLI, 16))

            // default value is always 0
            rawString.put(toBinaryPadded(defaultConsent, 1))
            val vendorLegIntsBinary =
                encodeBitField(json.getJSONArray("VendorLegitimateInterest"), maxVendorLI)
            rawString.put(vendorLegIntsBinary)

            // group the publisher restrictions by purpose and restriction type
            val restrictionsByPurpose = json.getJSONObject("PublisherRestrictions")
            val publisherRes = JSONArray()
            val purposeRestrictions = JSONArray()
            try {
                val length = restrictionsByPurpose.length()
                for (i in 0 until length) {
                    val purposeId = restrictionsByPurpose.names().getString(i)
                    val grouped = JSONObject()
                    grouped.put("purposeID", purposeId)
                    grouped.put("0", JSONArray())
                    grouped.put("1", JSONArray())
                    grouped.put("2", JSONArray())
                    val vendorRestrictions = restrictionsByPurpose.get(purposeId) as JSONObject
                    for (j in 0 until vendorRestrictions.length()) {
                        val vendorId = vendorRestrictions.names().getString(j)
                        grouped.getJSONArray(vendorRestrictions.getString(vendorId)).put(Integer.valueOf(vendorId))
                    }
                    purposeRestrictions.put(grouped)
                }
                // One entry is made per purpose and type pair that has vendors, so the example
                // above gives two restriction entries. The count of entries is written next as 12
                // bits.
                for (i in 0 until purposeRestrictions.length()) {
                    val grouped = purposeRestrictions.getJSONObject(i)
                    val purposeId = grouped.getString("purposeID")
                    for (type in 0 until 3) {
                        val vendors = grouped.getJSONArray(type.toString())
                        if (vendors.length() > 0) {
                            val restriction = JSONObject()
                            restriction.put("purposeID", purposeId)
                            restriction.put("restrictionType", type)
                            restriction.put("vendors", vendors)
                            publisherRes.put(restriction)
                        }
                    }
                }
            } catch (e: JSONException) {
                Logger.logException(e, StringBuilder("error while organizePublisherRestrictions : "), "TCF2Encoder", 6)
            }
            rawString.put(toBinaryPadded(publisherRes.length(), smallLength))

            if (publisherRes.length() > 0) {
                try {
                    if (publisherRes.length() != 0) {
                        for (i in 0 until publisherRes.length()) {
                            val restriction = publisherRes.getJSONObject(i)
                            // Each restriction is written as purpose 6 bits, type 2 bits and
                            // vendor count 12 bits. Then each vendor is written as a 0 bit and its
                            // id in 16 bits.
                            rawString.put(toBinaryPadded(Integer.valueOf(restriction.getString("purposeID")), versionLenghth))
                            rawString.put(toBinaryPadded(restriction.getInt("restrictionType"), 2))
                            val vendors = restriction.getJSONArray("vendors")
                            rawString.put(toBinaryPadded(vendors.length(), smallLength))
                            for (j in 0 until vendors.length()) {
                                rawString.put(toBinaryPadded(defaultConsent, 1))
                                rawString.put(toBinaryPadded(vendors.getInt(j), 16))
                            }
                        }
                    }
                } catch (e: JSONException) {
                    Logger.logException(e, StringBuilder("error while encodePublisherRestrictionsWithData : "), "TCF2Encoder", 6)
                }
            }

            // store the restriction type of every vendor per purpose, "_" for none
            val maxVendorIdFromVendorList =
                json.getInt("maxVendorIDFromVendorList")
            // For each purpose, a string of length maxVendorIDFromVendorList is stored with the
            // restriction type at position vendorId minus 1 and "_" elsewhere. With the example
            // and a maximum of 15, positions 10 and 12 hold '1' and position 15 holds '0'. Vendor
            // ids outside 1 to the maximum are skipped.
            val publisherRestrictions = json.getJSONObject("PublisherRestrictions")
            try {
                // The stored restriction keys for purposes 1 to 10 are cleared first, so a purpose
                // that no longer has restrictions does not keep an old value.
                removePublisherRestrictions(prefsEditor)
                val length = publisherRestrictions.length()
                for (i in 0 until length) {
                    val purposeId = publisherRestrictions.names().getString(i)
                    val vendorTypes = ArrayList<String>()
                    for (j in 0 until maxVendorIdFromVendorList) {
                        vendorTypes.add("_")
                    }
                    val vendorRestrictions = publisherRestrictions.get(purposeId) as JSONObject
                    for (j in 0 until vendorRestrictions.length()) {
                        val vendorId = vendorRestrictions.names().getString(j)
                        val type = vendorRestrictions.getString(vendorId)
                        val position = Integer.parseInt(vendorId) - 1
                        if (position >= 0 && position < vendorTypes.size) {
                            vendorTypes[position] = type
                        }
                    }
                    // The key is the GPP or TCF prefix followed by the purpose id, so purpose 2
                    // writes IABTCF_PublisherRestrictions2 when GPP is off.
                    val key = (if (ottForGppEnabled) "IABGPP_TCFEU2_PublisherRestrictions" else "IABTCF_PublisherRestrictions") + purposeId
                    val value = TextUtils.join("", vendorTypes)
                    prefsEditor.putString(key, value)
                    if (ottForGppEnabled && tcfPrefsSaved) {
                        prefsEditor.putString("IABTCF_PublisherRestrictions$purposeId", value)
                    }
                }
            } catch (e: JSONException) {
                Logger.logException(e, StringBuilder("error while write_IABTCF_PublisherRestrictions_toDisk : "), "TCF2Encoder", 6)
            } catch (e: Exception) {
                OTLogger.a("error while write_IABTCF_PublisherRestrictions_toDisk ex: ", 4, e.toString())
            }

            // With GPP on, the same values go to the IABGPP_TCFEU2_ keys; with GPP off,
            // saveIabTcfPrefs writes the IABTCF_ keys. The publisher consent and LI keys reuse the
            // purpose bit strings.
            if (ottForGppEnabled) {
                prefsEditor.putInt(
                    "IABGPP_TCFEU2_gdprApplies",
                    json.getInt("gdprApplies")
                )
                prefsEditor.putInt(
                    "IABGPP_TCFEU2_CmpSdkID",
                    json.getInt("CmpId")
                )
                prefsEditor.putInt(
                    "IABGPP_TCFEU2_CmpSdkVersion",
                    json.getInt("CmpVersion")
                )
                prefsEditor.putInt(
                    "IABGPP_TCFEU2_PolicyVersion",
                    json.getInt("TcfPolicyVersion")
                )
                if (useNonStandardTexts) {
                    prefsEditor.putInt(
                        "IABGPP_TCFEU2_UseNonStandardTexts",
                        json.getInt("UseNonStandardStacks")
                    )
                } else {
                    prefsEditor.putInt(
                        "IABGPP_TCFEU2_UseNonStandardStacks",
                        json.getInt("UseNonStandardStacks")
                    )
                }
                prefsEditor.putString(
                    "IABGPP_TCFEU2_SpecialFeaturesOptIns",
                    specialFeatureOptins
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_PurposeConsents",
                    purposesConsent
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_PublisherConsent",
                    purposesConsent
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_PurposeLegitimateInterests",
                    purposesLITransparency
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_PublisherLegitimateInterests",
                    purposesLITransparency
                )
                prefsEditor.putInt(
                    "IABGPP_TCFEU2_PurposeOneTreatment",
                    json.getInt("PurposeOneTreatment")
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_PublisherCC",
                    json.getString("PublisherCC")
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_VendorConsents",
                    vendorConsents
                )
                prefsEditor.putString(
                    "IABGPP_TCFEU2_VendorLegitimateInterests",
                    vendorLegIntsBinary
                )
            } else {
                // Storing Internal Use Only IAB Values to Disk
                saveIabTcfPrefs(
                    json,
                    prefsEditor,
                    specialFeatureOptins,
                    purposesConsent,
                    purposesLITransparency,
                    vendorConsents,
                    vendorLegIntsBinary
                )
            }

            // When GPP is on and a TC string was already saved, the IABTCF_ keys are written as
            // well.
            if (ottForGppEnabled && tcfPrefsSaved) {
                saveIabTcfPrefs(
                    json,
                    prefsEditor,
                    specialFeatureOptins,
                    purposesConsent,
                    purposesLITransparency,
                    vendorConsents,
                    vendorLegIntsBinary
                )
            }
            // JSONArray.toString gives ["0101","11"]. Removing commas, quotes and brackets leaves
            // the plain bit string "010111".
            return toBase64Url(
                rawString.toString().replace(",", "").replace("\"", "").replace("[", "")
                    .replace("]", "")
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun saveIabTcfPrefs(
            json: JSONObject,
            prefsEditor: SharedPreferences.Editor,
            specialFeatureOptins: String,
            purposesConsent: String, purposesLITransparency: String,
            vendorConsents: String, vendorLegIntsBinary: String
        ) {
            // Every key is written on the given editor, and nothing is saved until the caller
            // applies it. A missing JSON field throws JSONException before the remaining keys are
            // written.
            prefsEditor.putInt("IABTCF_gdprApplies", json.getInt("gdprApplies"))
            prefsEditor.putInt("IABTCF_CmpSdkID", json.getInt("CmpId"))
            prefsEditor.putInt("IABTCF_CmpSdkVersion", json.getInt("CmpVersion"))
            prefsEditor.putInt("IABTCF_PolicyVersion", json.getInt("TcfPolicyVersion"))
            if (useNonStandardTexts) {
                prefsEditor.putInt(
                    "IABTCF_UseNonStandardTexts",
                    json.getInt("UseNonStandardStacks")
                )
            } else {
                prefsEditor.putInt(
                    "IABTCF_UseNonStandardStacks",
                    json.getInt("UseNonStandardStacks")
                )
            }
            prefsEditor.putString(
                "IABTCF_SpecialFeaturesOptIns",
                specialFeatureOptins
            )
            prefsEditor.putString("IABTCF_PurposeConsents", purposesConsent)
            prefsEditor.putString("IABTCF_PublisherConsent", purposesConsent)
            prefsEditor.putString(
                "IABTCF_PurposeLegitimateInterests",
                purposesLITransparency
            )
            prefsEditor.putString(
                "IABTCF_PublisherLegitimateInterests",
                purposesLITransparency
            )
            prefsEditor.putInt(
                "IABTCF_PurposeOneTreatment",
                json.getInt("PurposeOneTreatment")
            )
            prefsEditor.putString("IABTCF_PublisherCC", json.getString("PublisherCC"))
            prefsEditor.putString("IABTCF_VendorConsents", vendorConsents)
            prefsEditor.putString(
                "IABTCF_VendorLegitimateInterests",
                vendorLegIntsBinary
            )
        }

        /**
         * Generates the purpose consent and Legitimate Interest consent strings,
         * including IAB-defined and publisher-defined custom purpose bits (if any).
         *
         * If the number of custom purposes is greater than zero:
         * - Stores **custom purpose consents** under the publisher custom purposes consents key
         * - Stores **custom purpose LI transparency** under the publisher custom purposes LI key
         *
         * Otherwise, stores empty values for both.
         *
         * The keys are the `IABGPP_TCFEU2_*` ones when GPP is enabled, else the `IABTCF_*` ones.
         * When GPP is enabled and a TC string was already saved, the values are also written to the
         * `IABTCF_*` keys.
         *
         * Final output is a Base64URL-encoded bitstring built from:
         * - Version (3 bits)
         * - Purpose consent (24 bits)
         * - Purpose LI (24 bits)
         * - Num custom purposes (6 bits)
         * - [Optional] Custom purpose consent bits
         * - [Optional] Custom purpose LI bits
         *
         * @param json JSONObject containing consent data including custom purpose flags.
         * @param editor SharedPreferences.Editor to persist values.
         * @param ottForGppEnabled Boolean indicating if GPP is enabled.
         * @param tcfPrefsSaved Boolean indicating if a TC string was already saved.
         * @throws JSONException if required fields are missing in the input JSON.
         * @return the Base64URL-encoded bitstring
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun setPurposeBits(
            json: JSONObject,
            editor: SharedPreferences.Editor,
            ottForGppEnabled: Boolean,
            tcfPrefsSaved: Boolean
        ): String {
            val rawString = JSONArray()
            // The value 3 is written in 3 bits as "011", the first bits of this segment.
            rawString.put(toBinaryPadded(3, 3))
            val purposecConstetsBinary =
                encodeBitField(json.getJSONArray("PurposesConsent"), 24)
            rawString.put(purposecConstetsBinary)
            val purposesLITransparencyBinary =
                encodeBitField(json.getJSONArray("PurposesLITransparency"), 24)
            rawString.put(purposesLITransparencyBinary)
            // The count is written in 6 bits, so values up to 63 fit. toBinaryPadded does not
            // truncate, so a larger count makes the field wider.
            val numCustomPurposes = json.getInt("NumCustomPurposes")
            rawString.put(toBinaryPadded(numCustomPurposes, 6))
            val customPurposeConsentsKey: String = if (ottForGppEnabled) {
                "IABGPP_TCFEU2_PublisherCustomPurposesConsents"
            } else {
                "IABTCF_PublisherCustomPurposesConsents"
            }
            val customPurposeLITransparencyKey: String = if (ottForGppEnabled) {
                "IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests"
            } else {
                "IABTCF_PublisherCustomPurposesLegitimateInterests"
            }
            if (numCustomPurposes > 0) {
                val customPurposeConsents =
                    json.getJSONArray("CustomPurposesConsent")
                // With NumCustomPurposes 2 and CustomPurposesConsent [2], the bits are "01". The
                // last array element, the bits just added, is what gets stored.
                val customPurposeConsentsBinary =
                    encodeBitField(customPurposeConsents, numCustomPurposes)
                rawString.put(customPurposeConsentsBinary)
                editor.putString(
                    customPurposeConsentsKey,
                    rawString.getString(rawString.length() - 1)
                )
                if (ottForGppEnabled && tcfPrefsSaved) editor.putString(
                    "IABTCF_PublisherCustomPurposesConsents",
                    rawString.getString(rawString.length() - 1)
                )
                val customPurposesLITransparency =
                    json.getJSONArray("CustomPurposesLITransparency")
                val customPurposesLITransparencyBinary =
                    encodeBitField(customPurposesLITransparency, numCustomPurposes)
                rawString.put(customPurposesLITransparencyBinary)
                editor.putString(
                    customPurposeLITransparencyKey,
                    rawString.getString(rawString.length() - 1)
                )
                if (ottForGppEnabled && tcfPrefsSaved) editor.putString(
                    "IABTCF_PublisherCustomPurposesLegitimateInterests",
                    rawString.getString(rawString.length() - 1)
                )
            } else {
                // With no custom purposes, both keys are set to "" so an old value is replaced.
                editor.putString(customPurposeConsentsKey, "")
                editor.putString(customPurposeLITransparencyKey, "")
                if (ottForGppEnabled && tcfPrefsSaved) {
                    editor.putString("IABTCF_PublisherCustomPurposesConsents", "")
                    editor.putString("IABTCF_PublisherCustomPurposesLegitimateInterests", "")
                }
            }
            return toBase64Url(
                rawString.toString().replace(",", "").replace("\"", "").replace("[", "")
                    .replace("]", "")
            )
        }

        /**
         * Builds a bit field of the given length whose n-th bit (1-based) is `1`
         * when the array contains n.
         */
        @JvmStatic
        fun encodeBitField(values: JSONArray, length: Int): String {
            val bits = StringBuilder()
            var id = 0
            // id runs from 1 to length, and each id scans the whole array, so the cost is length
            // times array size. Values [1, 3] with length 4 give "1010". A length of 0 or less
            // gives "". Duplicates and values above length have no effect. An entry that is not an
            // int is logged and treated as a non-match.
            while (id < length) {
                id++
                var bit = "0"
                for (index in 0 until values.length()) {
                    try {
                        if (values.getInt(index) == id) {
                            bit = "1"
                            break
                        }
                    } catch (e: JSONException) {
                        Logger.logException(e, StringBuilder("error while getting Array Integer : "), "TCF2Encoder", 6)
                    }
                }
                bits.append(bit)
            }
            return bits.toString()
        }

        /**
         * Returns the largest integer in the array, or 0 when there is none above 0.
         */
        @JvmStatic
        fun maxInt(values: JSONArray): Int {
            // Starting from 0 means an empty array or one with only negative values returns 0. [3,
            // 7, 2] returns 7. Entries that are not ints are logged and skipped.
            var max = 0
            for (index in 0 until values.length()) {
                try {
                    if (values.getInt(index) > max) {
                        max = values.getInt(index)
                    }
                } catch (e: JSONException) {
                    Logger.logException(e, StringBuilder("error while getting max int : "), "TCF2Encoder", 6)
                }
            }
            return max
        }

        /**
         * Converts an integer to a binary string of fixed length with zero-padding.
         *
         * @param i      the integer to convert to binary
         * @param length the total length of the resulting binary string (including padding)
         * @return a binary string representation of the integer, zero-padded to the specified length
         */
        @JvmStatic
        fun toBinaryPadded(i: Int, length: Int): String {
            // The value 5 with length 6 becomes "101" padded to "000101". A value wider than
            // length is not cut, so the string comes out longer than length. A negative value
            // becomes its 32-bit two's-complement form.
            val clearBinary =
                Integer.toBinaryString(i)
            val paddedBinary = StringBuilder()
            var paddingIndex = length - clearBinary.length
            while (paddingIndex-- >= 1) {
                paddedBinary.append("0")
            }
            paddedBinary.append(clearBinary)
            return paddedBinary.toString()
        }

        /**
         * Encodes the specified date into a binary string representation of the elapsed time since the Unix epoch,
         * measured in 100ms units (deciseconds).
         *
         * @param createdDate  the date to encode
         * @param length       the total length of the resulting binary string (including zero-padding)
         * @return a binary string representing the number of 100ms intervals since the epoch, zero-padded to the specified length
         */
        @JvmStatic
        fun encodeDateBits(createdDate: Date, length: Int): String {
            // Integer division drops the part below 100 ms, so 1 050 ms gives 10, written as
            // "1010" and padded to 36 bits.
            val date = java.lang.Long.toBinaryString(createdDate.time / millisPerDeciSecond)
            val tcfDate = StringBuilder()
            var paddingLength = length - date.length
            while (paddingLength-- >= 1) {
                tcfDate.append("0")
            }
            tcfDate.append(date)
            return tcfDate.toString()
        }

        /**
         * Converts a letter code (e.g. a language or country code) to its binary representation.
         *
         * @param language the code to convert
         * @return a binary string holding the 6-bit alphabet index of each upper-cased character
         */
        @JvmStatic
        fun encodeLanguage(language: String): String {
            val convertedLang = StringBuilder()
            // Upper-casing uses Locale.ENGLISH so locale rules cannot change a letter before it is
            // looked up. "en" becomes E (4) and N (13), giving "000100001101". A character outside
            // A to Z gets index -1, which toBinaryPadded writes as 32 ones.
            val upperCaseLang = language.uppercase(Locale.ENGLISH)
            val b64AlphaList = base64Alphabet
            for (i in 0 until upperCaseLang.length) {
                convertedLang.append(toBinaryPadded(b64AlphaList.indexOf(upperCaseLang[i].toString()), 6))
            }
            return convertedLang.toString()
        }
    }

    /**
     * Gives "Empty" only for subconsentId 16. Every other id uses the default Object text.
     */
    override fun toString(): String = when (subconsentId) {
        16 -> "Empty"
        else -> super.toString()
    }
}
