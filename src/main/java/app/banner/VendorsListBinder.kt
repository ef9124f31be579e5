/*
 * Turns a vendor-list root view into a FragmentOtVendorsListBinding in two levels: it first finds
 * main_layout under the root, then looks up every other view inside main_layout rather than the
 * root. id always holds the ID of the lookup in progress. The first null result therefore skips
 * the remaining lookups and falls through to one exception naming that ID. When every lookup
 * succeeds, the found views and the main layout are passed into an h_2 object, and only that
 * object is handed to the binding. A companion holds one shared instance reached through
 * getINSTANCE.
 */
package app.banner

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.onetrust.otpublishers.headless.databinding.FragmentOtVendorsListBinding
import cz.penny.app.R
import kotlin.jvm.internal.FunctionReferenceImpl
import v.h_2

/**
 * Binds the vendor list layout through its main layout; fails with the resource name of the first missing view.
 */
class VendorsListBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, FragmentOtVendorsListBinding?> {
    /**
     * The declared return type is nullable, but every path either returns a binding or throws, so
     * callers never receive null from here.
     */
    override fun invoke(view: View): FragmentOtVendorsListBinding? {
        // id is reassigned before each lookup and read once after the nesting. An assignment
        // placed after its findViewById would make the error name the wrong view.
        var id = R.id.main_layout

        // Only this lookup searches from the root. A view with any later ID that sits outside
        // main_layout is treated as missing.
        val mainLayout = view.findViewById<View?>(id)
        if (mainLayout != null) {
            id = R.id.VL_page_title

            // The search runs inside mainLayout, so the ID must belong to main_layout or one of
            // its descendants. findViewById also matches mainLayout itself if it carries the ID.
            val vlPageTitle = mainLayout.findViewById<TextView?>(id)
            if (vlPageTitle != null) {
                id = R.id.all_consent_toggle

                // The three toggles must be androidx SwitchCompat instances. A platform Switch
                // under these IDs fails the cast with ClassCastException instead of reaching the
                // missing-view message.
                val allConsentsToggle = mainLayout.findViewById<SwitchCompat?>(id)
                if (allConsentsToggle != null) {
                    id = R.id.all_leg_int_toggle

                    val allLegIntToggle = mainLayout.findViewById<SwitchCompat?>(id)
                    if (allLegIntToggle != null) {
                        id = R.id.allow_all_toggle

                        val allowAllToggle = mainLayout.findViewById<SwitchCompat?>(id)
                        if (allowAllToggle != null) {
                            id = R.id.back_from_vendorlist

                            val backFromVendorlist = mainLayout.findViewById<ImageView?>(id)
                            if (backFromVendorlist != null) {
                                id = R.id.button_general_vendors

                                // The three AppCompatButton lookups in a row share one type. Their
                                // order here and in the h_2 call below is the only thing tying
                                // each ID to its argument.
                                val buttonGeneralVendors = mainLayout.findViewById<AppCompatButton?>(id)
                                if (buttonGeneralVendors != null) {
                                    id = R.id.button_google_vendors

                                    val buttonGoogleVendors = mainLayout.findViewById<AppCompatButton?>(id)
                                    if (buttonGoogleVendors != null) {
                                        id = R.id.button_iab_vendors

                                        val buttonIabVendors = mainLayout.findViewById<AppCompatButton?>(id)
                                        if (buttonIabVendors != null) {
                                            id = R.id.consent_text

                                            val consentText = mainLayout.findViewById<TextView?>(id)
                                            if (consentText != null) {
                                                id = R.id.filter_vendors

                                                val filterVendors = mainLayout.findViewById<ImageView?>(id)
                                                if (filterVendors != null) {
                                                    id = R.id.footer_layout

                                                    // footer_layout must be a RelativeLayout, the same
                                                    // class the main layout is later cast to.
                                                    val footerLayout = mainLayout.findViewById<RelativeLayout?>(id)
                                                    if (footerLayout != null) {
                                                        id = R.id.leg_int_text

                                                        val legIntText = mainLayout.findViewById<TextView?>(id)
                                                        if (legIntText != null) {
                                                            id = R.id.rv_vendors_list

                                                            // rv_vendors_list must be a RecyclerView or a
                                                            // subclass. If it is absent, binding stops like it
                                                            // does for any other view.
                                                            val rvVendorsList = mainLayout.findViewById<RecyclerView?>(id)
                                                            if (rvVendorsList != null) {
                                                                id = R.id.search_bar_layout

                                                                val searchBarLayout = mainLayout.findViewById<LinearLayout?>(id)
                                                                if (searchBarLayout != null) {
                                                                    id = R.id.search_vendor

                                                                    // This is the androidx.appcompat SearchView, so an
                                                                    // android.widget.SearchView under this ID throws
                                                                    // ClassCastException.
                                                                    val searchVendor = mainLayout.findViewById<SearchView?>(id)
                                                                    if (searchVendor != null) {
                                                                        id = R.id.tab_layout

                                                                        val tabLayout = mainLayout.findViewById<CardView?>(id)
                                                                        if (tabLayout != null) {
                                                                            id = R.id.vendor_allow_all_title

                                                                            val vendorAllowAllTitle = mainLayout.findViewById<TextView?>(id)
                                                                            if (vendorAllowAllTitle != null) {
                                                                                id = R.id.vendors_confirm_choices_btn

                                                                                val vendorsConfirmChoicesBtn = mainLayout.findViewById<Button?>(id)
                                                                                if (vendorsConfirmChoicesBtn != null) {
                                                                                    // mainLayout was found as a plain View and must be a
                                                                                    // RelativeLayout. This cast runs after every earlier
                                                                                    // lookup, so a missing child view is reported before
                                                                                    // a wrong layout type.
                                                                                    var vendorlistBinding_main = mainLayout as RelativeLayout
                                                                                    id = R.id.view2

                                                                                    // view2 and view3 are plain View lookups, so any
                                                                                    // view class under these IDs passes and only absence
                                                                                    // fails.
                                                                                    val view2 = mainLayout.findViewById<View?>(id)
                                                                                    if (view2 != null) {
                                                                                        id = R.id.view3

                                                                                        val binding_topBarCursor = mainLayout.findViewById<View?>(id)
                                                                                        if (binding_topBarCursor != null) {
                                                                                            // Fifteen positional arguments, most sharing a type
                                                                                            // with a neighbour. The main layout goes fourteenth
                                                                                            // and the view3 result last, so any reordering must
                                                                                            // mirror h_2's parameter order exactly.
                                                                                            val mainLayoutBinding = h_2(
                                                                                                vlPageTitle,
                                                                                                allConsentsToggle,
                                                                                                backFromVendorlist,
                                                                                                buttonGeneralVendors,
                                                                                                buttonGoogleVendors,
                                                                                                buttonIabVendors,
                                                                                                filterVendors,
                                                                                                footerLayout,
                                                                                                rvVendorsList,
                                                                                                searchVendor,
                                                                                                tabLayout,
                                                                                                vendorAllowAllTitle,
                                                                                                vendorsConfirmChoicesBtn,
                                                                                                vendorlistBinding_main,
                                                                                                binding_topBarCursor,
                                                                                            )

                                                                                            // The root must be a CoordinatorLayout. Even with
                                                                                            // every child found, any other root class throws
                                                                                            // ClassCastException here.
                                                                                            val binding_language_banner = view as CoordinatorLayout

                                                                                            return FragmentOtVendorsListBinding(
                                                                                                mainLayoutBinding,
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

        // A missing main layout is reported through the root view's resources
        val resourceId = (mainLayout ?: view).getResources().getResourceName(id)

        // The message format matches the banner binder: the fixed prefix followed by the full
        // package:type/entry name of the missing ID. For example, it ends in :id/search_vendor
        // when only that view is absent, and an ID unknown to the resources makes getResourceName
        // throw first.
        throw NullPointerException("Missing required view with ID: ".plus(resourceId))
    }

    /**
     * One instance is created when the companion initializes, and getINSTANCE returns it to every
     * caller.
     */
    companion object {
        /**
         * Arity 1 matches the single View parameter. Owner, name, descriptor and flags go to
         * FunctionReferenceImpl and are never read by invoke, so they do not affect which views
         * are bound.
         */
        private val INSTANCE: VendorsListBinder = VendorsListBinder(
            1,
            FragmentOtVendorsListBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/onetrust/otpublishers/headless/databinding/FragmentOtVendorsListBinding;",
            0,
        )

        fun getINSTANCE(): VendorsListBinder {
            return INSTANCE
        }
    }
}
