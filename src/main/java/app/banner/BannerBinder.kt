/*
 * Turns a banner root view into a FragmentOtBannerBinding by looking up child views by resource ID
 * in a fixed order, each lookup nested inside the null check of the one before. invoke keeps the
 * ID of the lookup in progress in one variable. The first null result therefore skips all later
 * lookups and falls through to the end, where that ID names the view in the thrown exception. The
 * binding is built only when every lookup succeeds, with the root cast to RelativeLayout. The
 * companion holds one shared instance that describes itself as a one-argument reference to a bind
 * method on the binding class.
 */
package app.banner

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.onetrust.otpublishers.headless.databinding.FragmentOtBannerBinding
import cz.penny.app.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds the banner layout; fails with the resource name of the first missing view.
 */
class BannerBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, FragmentOtBannerBinding?> {
    /**
     * Either returns a fully populated binding or throws, so no path returns null. findViewById
     * checks the view itself and then its descendants, so the IDs may sit at any depth under the
     * root.
     */
    override fun invoke(view: View): FragmentOtBannerBinding {
        // id must always hold the ID of the lookup in progress, because it is read only after all
        // the nesting to build the error. Setting it after its findViewById call would make the
        // message name the previous view.
        var id = R.id.alert_notice_text

        // A missing ID yields null and takes the error path. A view of a different class under
        // this ID instead throws ClassCastException at this assignment, because the generic result
        // is cast to TextView.
        val alertNoticeText = view.findViewById<TextView?>(id)
        // Each non-null check wraps all remaining lookups, so no view after the first missing one
        // is ever searched for.
        if (alertNoticeText != null) {
            id = R.id.banner_additional_desc_after_desc

            val bannerAdditionalDescAfterDesc = view.findViewById<TextView?>(id)
            // Worked case: alert_notice_text is found but banner_additional_desc_after_desc is
            // not. id already holds the second ID, so this check fails and control drops past
            // every closing brace to the exception naming banner_additional_desc_after_desc.
            if (bannerAdditionalDescAfterDesc != null) {
                id = R.id.banner_additional_desc_after_dpd

                val bannerAdditionalDescAfterDpd = view.findViewById<TextView?>(id)
                if (bannerAdditionalDescAfterDpd != null) {
                    id = R.id.banner_additional_desc_after_title

                    val bannerAdditionalDescAfterTitle = view.findViewById<TextView?>(id)
                    if (bannerAdditionalDescAfterTitle != null) {
                        id = R.id.banner_IAB_desc

                        val bannerIABDesc = view.findViewById<TextView?>(id)
                        if (bannerIABDesc != null) {
                            id = R.id.banner_IAB_title

                            val bannerIABTitle = view.findViewById<TextView?>(id)
                            if (bannerIABTitle != null) {
                                // The root is cast directly rather than looked up, so it is never
                                // null here. If it is not a RelativeLayout, this line throws
                                // ClassCastException, which bypasses the missing-view message.
                                var powerBanner_bgLayout = view as RelativeLayout
                                id = R.id.banner_logo

                                val bannerLogo = view.findViewById<ImageView?>(id)
                                if (bannerLogo != null) {
                                    id = R.id.banner_title

                                    val bannerTitle = view.findViewById<TextView?>(id)
                                    if (bannerTitle != null) {
                                        id = R.id.banner_top_layout

                                        // Container lookups use their concrete classes
                                        // (LinearLayout here, ScrollView and RelativeLayout
                                        // below). If a container's type changes in the layout, the
                                        // type argument must change too, or the cast fails.
                                        val bannerTopLayout = view.findViewById<LinearLayout?>(id)
                                        if (bannerTopLayout != null) {
                                            id = R.id.btn_accept_cookies

                                            // Accept and reject are both Buttons found by separate
                                            // IDs. Swapping btn_accept_cookies and
                                            // btn_reject_cookies here or in the constructor call
                                            // still compiles but exchanges their roles.
                                            val btnAcceptCookies = view.findViewById<Button?>(id)
                                            if (btnAcceptCookies != null) {
                                                id = R.id.btn_reject_cookies

                                                val btnRejectCookies = view.findViewById<Button?>(id)
                                                if (btnRejectCookies != null) {
                                                    id = R.id.button_layout

                                                    val buttonLayout = view.findViewById<LinearLayout?>(id)
                                                    if (buttonLayout != null) {
                                                        id = R.id.close_banner

                                                        val closeBanner = view.findViewById<ImageView?>(id)
                                                        if (closeBanner != null) {
                                                            id = R.id.close_banner_button

                                                            val closeBannerButton = view.findViewById<Button?>(id)
                                                            if (closeBannerButton != null) {
                                                                id = R.id.close_banner_text

                                                                val closeBannerText = view.findViewById<TextView?>(id)
                                                                if (closeBannerText != null) {
                                                                    id = R.id.cookie_policy_banner

                                                                    val cookiePolicyBanner = view.findViewById<TextView?>(id)
                                                                    if (cookiePolicyBanner != null) {
                                                                        id = R.id.cookies_setting

                                                                        val cookiesSetting = view.findViewById<TextView?>(id)
                                                                        if (cookiesSetting != null) {
                                                                            id = R.id.cookies_setting_button

                                                                            val cookiesSettingButton = view.findViewById<Button?>(id)
                                                                            if (cookiesSettingButton != null) {
                                                                                id = R.id.cookies_text_layout

                                                                                val cookiesTextLayout = view.findViewById<ScrollView?>(id)
                                                                                if (cookiesTextLayout != null) {
                                                                                    id = R.id.floating_button_layout

                                                                                    val floatingButtonLayout = view.findViewById<LinearLayout?>(id)
                                                                                    if (floatingButtonLayout != null) {
                                                                                        id = R.id.show_vendors_list

                                                                                        val showVendorsList = view.findViewById<TextView?>(id)
                                                                                        if (showVendorsList != null) {
                                                                                            id = R.id.small_banner_close

                                                                                            // small_banner_close and small_banner_title are
                                                                                            // looked up under the same root as the full banner's
                                                                                            // views, so binding succeeds only when one layout
                                                                                            // holds both sets.
                                                                                            val smallBannerClose = view.findViewById<ImageView?>(id)
                                                                                            if (smallBannerClose != null) {
                                                                                                id = R.id.small_banner_title

                                                                                                val smallBannerTitle = view.findViewById<TextView?>(id)
                                                                                                if (smallBannerTitle != null) {
                                                                                                    id = R.id.small_banner_top_layout

                                                                                                    // This is the last and deepest lookup, and its
                                                                                                    // success is the only route to a return. By the time
                                                                                                    // control gets here, every earlier ID has been
                                                                                                    // found.
                                                                                                    val smallBannerTopLayout = view.findViewById<RelativeLayout?>(id)
                                                                                                    if (smallBannerTopLayout != null) {
                                                                                                        // Arguments are positional, and many share the
                                                                                                        // TextView type, so swapping two of them still
                                                                                                        // compiles but binds the wrong views. The root goes
                                                                                                        // seventh, between bannerIABTitle and bannerLogo,
                                                                                                        // not first.
                                                                                                        return FragmentOtBannerBinding(
                                                                                                            alertNoticeText,
                                                                                                            bannerAdditionalDescAfterDesc,
                                                                                                            bannerAdditionalDescAfterDpd,
                                                                                                            bannerAdditionalDescAfterTitle,
                                                                                                            bannerIABDesc,
                                                                                                            bannerIABTitle,
                                                                                                            powerBanner_bgLayout,
                                                                                                            bannerLogo,
                                                                                                            bannerTitle,
                                                                                                            bannerTopLayout,
                                                                                                            btnAcceptCookies,
                                                                                                            btnRejectCookies,
                                                                                                            buttonLayout,
                                                                                                            closeBanner,
                                                                                                            closeBannerButton,
                                                                                                            closeBannerText,
                                                                                                            cookiePolicyBanner,
                                                                                                            cookiesSetting,
                                                                                                            cookiesSettingButton,
                                                                                                            cookiesTextLayout,
                                                                                                            showVendorsList,
                                                                                                            smallBannerClose,
                                                                                                            smallBannerTitle,
                                                                                                            smallBannerTopLayout,
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Control reaches this line only after some lookup returned null, so id is that lookup's
        // ID. getResourceName returns the full package:type/entry form and throws
        // Resources.NotFoundException if these resources do not know the ID.
        val resourceId = view.getResources().getResourceName(id)

        // The message is the fixed prefix plus that full name. For example, a missing
        // small_banner_title produces the prefix followed by its package:id/small_banner_title
        // name.
        throw NullPointerException("Missing required view with ID: ".plus(resourceId))
    }

    /**
     * Keeps a single instance, created when the companion is first initialized. getINSTANCE hands
     * out that same object to every caller.
     */
    companion object {
        /**
         * Arity 1 matches the single View parameter. The owner, the name, the JVM descriptor (View
         * in, binding out) and flags 0 are handed to FunctionReferenceImpl. invoke never reads
         * them, so changing them does not change which views are bound.
         */
        private val INSTANCE: BannerBinder = BannerBinder(
            1,
            FragmentOtBannerBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/onetrust/otpublishers/headless/databinding/FragmentOtBannerBinding;",
            0,
        )

        fun getINSTANCE(): BannerBinder {
            return INSTANCE
        }
    }
}
