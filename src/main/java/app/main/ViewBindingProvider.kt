/*
 * Builds a ViewBinding for one of several activity layouts, chosen by an integer index fixed at
 * construction, and exposes that work as a zero-argument function so a caller can hold the
 * instance as a binding factory. Each call inflates the chosen layout anew with no parent, looks
 * up the views the binding needs by ID, and wraps them in the matching binding class. If a
 * required view is missing, the call ends with a NullPointerException that names the resource. If
 * the layout root has an unexpected type, the cast ends it with a ClassCastException. Indices 1
 * and 2 produce the same binding, and any index outside 0 to 6 falls through to the tab page
 * layout.
 */
package app.main

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import appbar.AppBarBinding
import app.article3.ArticlePageBinding
import articlesearch.ArticleSearchActivityBinding
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import contentpage.ContentPageActivityBinding
import cz.penny.app.R
import digital.riag.appsolution.common.view.StatusView
import imageviewer.FullScreenImageViewerBinding
import mainscreen.ActivityMainBinding
import shoppinglist.ShoppingListActivityBinding
import tabpage.TabPageActivityBinding

/** Inflates the view binding of the activity layout selected by [index]. */
internal class ViewBindingProvider(private val activity: Activity, private val index: Int) : () -> ViewBinding {

    /**
     * Chooses the layout by index and returns its binding. Nothing is cached, so two calls produce
     * two separate view trees. Inflation passes a null parent with attachToRoot false, so the
     * returned root is detached. Its layout parameters from XML are not resolved against any
     * parent until it is added somewhere.
     */
    private fun createBinding(): ViewBinding {
        // Every branch of this when either returns a binding or throws, so no code follows it and
        // the function needs no trailing return.
        when (index) {
            0 -> {
                // The cast runs right after inflation. A root that is not a ConstraintLayout
                // therefore fails with ClassCastException before any child is looked up.
                val root = (activity.layoutInflater.inflate(R.layout.activity_main, null, false) as ConstraintLayout)
                // The lookups form a chain, and each one is reached only if every earlier one
                // found its view. The exception therefore names the first missing ID in this
                // order: fragmentContainer, includedToolbar, navView, search, searchView,
                // statusView, toolbar, viewPager.
                val view = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainer)
                if (view != null) {
                    // includedToolbar must only exist here. A null result aborts the whole binding
                    // even though the constructor below does not take it.
                    val view1 = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.includedToolbar)
                    if (view1 != null) {
                        val view2 = ViewBindings.findChildViewById<BottomNavigationView>(root, R.id.navView)
                        if (view2 != null) {
                            val view3 = ViewBindings.findChildViewById<TextView>(root, R.id.search)
                            if (view3 != null) {
                                val view4 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.searchView)
                                if (view4 != null) {
                                    val view5 = ViewBindings.findChildViewById<StatusView>(root, R.id.statusView)
                                    if (view5 != null) {
                                        val view6 = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                                        if (view6 != null) {
                                            val view7 = ViewBindings.findChildViewById<ViewPager2>(root, R.id.viewPager)
                                            if (view7 != null) {
                                                // The arguments follow the binding constructor's
                                                // order: root first, then navView, search,
                                                // searchView, statusView, toolbar and viewPager.
                                                return ActivityMainBinding(
                                                    root,
                                                    view2,
                                                    view3,
                                                    view4,
                                                    view5,
                                                    view6,
                                                    view7
                                                )
                                            } else {
                                                // The message joins the fixed prefix with the full
                                                // name from getResourceName, which has the form
                                                // package:id/entry, so here it ends in id/viewPager.
                                                // Every missing-view branch below builds its message
                                                // the same way.
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        root.resources.getResourceName(
                                                            R.id.viewPager
                                                        )
                                                    )
                                                )
                                            }
                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    root.resources.getResourceName(
                                                        R.id.toolbar
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                root.resources.getResourceName(
                                                    R.id.statusView
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            root.resources.getResourceName(
                                                R.id.searchView
                                            )
                                        )
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        root.resources.getResourceName(
                                            R.id.search
                                        )
                                    )
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    root.resources.getResourceName(
                                        R.id.navView
                                    )
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                root.resources.getResourceName(
                                    R.id.includedToolbar
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.fragmentContainer
                            )
                        )
                    )
                }
            }

            // Indices 1 and 2 both delegate to ArticlePageBinding.inflate and so yield the same
            // kind of binding from the same inflater.
            1 -> return ArticlePageBinding.inflate(activity.layoutInflater)
            2 -> return ArticlePageBinding.inflate(activity.layoutInflater)

            3 -> {
                // Here the root stays a plain View until the binding is built. A wrong root type
                // therefore surfaces as a ClassCastException only after app_bar was found.
                val root = activity.layoutInflater.inflate(R.layout.article_search_activity, null, false)
                // app_bar is fetched as a generic View because it is handed to AppBarBinding.bind,
                // which wraps it in its own nested binding stored inside the search binding.
                val view = ViewBindings.findChildViewById<View>(root, R.id.app_bar)
                if (view != null) {
                    return ArticleSearchActivityBinding(
                        root as LinearLayout,
                        AppBarBinding.bind(view)
                    )
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.app_bar
                            )
                        )
                    )
                }
            }

            4 -> {
                // The close button and the zoomable PhotoView are both required. The close button
                // is checked first, so when both are missing the message names
                // ivCloseFullscreenImage.
                val root = activity.layoutInflater.inflate(R.layout.activity_full_screen_image_viewer, null, false)
                val view = ViewBindings.findChildViewById<ImageView>(root, R.id.ivCloseFullscreenImage)
                if (view != null) {
                    val view2 = ViewBindings.findChildViewById<PhotoView>(root, R.id.ivFullscreenImage)
                    if (view2 != null) {
                        return FullScreenImageViewerBinding(
                            root as FrameLayout,
                            view,
                            view2
                        )
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                root.resources.getResourceName(
                                    R.id.ivFullscreenImage
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.ivCloseFullscreenImage
                            )
                        )
                    )
                }
            }

            5 -> {
                // The content page requires fragmentContainer and toolbar to be present, but the
                // binding receives only the root, cast to CoordinatorLayout, and the toolbar.
                val root = activity.layoutInflater.inflate(R.layout.activity_contentpage, null, false)
                val view = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainer)
                if (view != null) {
                    val view2 = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                    if (view2 != null) {
                        return ContentPageActivityBinding(
                            root as CoordinatorLayout,
                            view2
                        )
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                root.resources.getResourceName(
                                    R.id.toolbar
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.fragmentContainer
                            )
                        )
                    )
                }
            }

            6 -> {
                // The shopping list layout needs a fragment container, a search text, a search bar
                // and a toolbar, checked in that order, and its root must be a CoordinatorLayout.
                // Only the last three views and the root are passed into the binding.
                val root = activity.layoutInflater.inflate(R.layout.activity_shopping_list, null, false)
                val view = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainer)
                if (view != null) {
                    val view2 = ViewBindings.findChildViewById<TextView>(root, R.id.search)
                    if (view2 != null) {
                        val view3 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.searchView)
                        if (view3 != null) {
                            val view4 = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                            if (view4 != null) {
                                return ShoppingListActivityBinding(
                                    root as CoordinatorLayout,
                                    view2,
                                    view3,
                                    view4
                                )
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        root.resources.getResourceName(
                                            R.id.toolbar
                                        )
                                    )
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    root.resources.getResourceName(
                                        R.id.searchView
                                    )
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                root.resources.getResourceName(
                                    R.id.search
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.fragmentContainer
                            )
                        )
                    )
                }
            }

            else -> {
                // This is the fallback for every other index, including negatives and values above
                // 6. An out-of-range index therefore yields the tab page binding instead of
                // failing.
                val root = activity.layoutInflater.inflate(R.layout.activity_tabpage, null, false)
                val view = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainer)
                if (view != null) {
                    val view2 = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                    if (view2 != null) {
                        return TabPageActivityBinding(
                            root as CoordinatorLayout,
                            view2
                        )
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                root.resources.getResourceName(
                                    R.id.toolbar
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.fragmentContainer
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Makes the instance usable wherever a () -> ViewBinding is expected. Each call inflates a
     * fresh hierarchy through createBinding, so callers that need one shared binding must keep the
     * result themselves.
     */
    override fun invoke(): ViewBinding = createBinding()
}
