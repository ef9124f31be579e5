/*
 * Binds the main activity's layout. inflate builds the view tree, and bind checks eight child ids
 * before keeping six views plus the ConstraintLayout root. bind stops at the first missing view
 * and throws an error naming it. So renaming or removing any of these ids in the layout fails when
 * the screen is bound, not later when a field is read.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.penny.app.R;

import digital.riag.appsolution.common.view.StatusView;

/**
 * View binding of layout activity_main. The fragment container and the app bar must exist but
 * are not kept.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomNavigationView navView;
    public final TextView search;
    public final LinearLayout searchView;
    public final StatusView statusView;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * The constructor is public, so a binding can also be built from views found some other way,
     * and nothing here checks them for null.
     */
    public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView navView, TextView search,
            LinearLayout searchView, StatusView statusView, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.navView = navView;
        this.search = search;
        this.searchView = searchView;
        this.statusView = statusView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated detached with no parent, so the caller must attach the root, for example by
        // setting it as the content view.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // The order of the lookups decides which id is reported when several views are missing:
        // the fragment container is checked first and the view pager last.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.includedToolbar;
            // Looked up only as a check; it is not passed to the constructor.
            AppBarLayout includedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includedToolbar != null) {
                id = R.id.navView;
                BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
                if (navView != null) {
                    id = R.id.search;
                    TextView search = ViewBindings.findChildViewById(rootView, id);
                    if (search != null) {
                        id = R.id.searchView;
                        LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
                        if (searchView != null) {
                            id = R.id.statusView;
                            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
                            if (statusView != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.viewPager;
                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // The cast assumes the root is a ConstraintLayout. Any
                                        // other root type throws ClassCastException here, even
                                        // after all lookups have succeeded.
                                        return new ActivityMainBinding((ConstraintLayout) rootView, navView, search,
                                                searchView, statusView, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout has no R.id.search view, id still holds R.id.search, and the
        // exception names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
