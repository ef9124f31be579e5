/*
 * Binds the app_bar layout: bind finds the toolbar by id under the given root and wraps both, and
 * getRoot returns that root.
 */
package appbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.penny.app.R;

/**
 * View binding of layout app_bar: the app bar and its toolbar.
 */
public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final Toolbar toolbar;

    public AppBarBinding(AppBarLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static AppBarBinding bind(View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // A missing toolbar fails at bind time, with the resource name of the id in the
            // message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // The root must itself be an AppBarLayout, or this cast throws ClassCastException.
        return new AppBarBinding((AppBarLayout) rootView, toolbar);
    }
}
