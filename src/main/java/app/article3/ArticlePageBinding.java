/*
 * Inflates the article page layout and checks that its app bar and fragment container children
 * exist. It returns a binding that holds the root LinearLayout and the bound app bar. A missing
 * child stops inflation with an exception instead of producing a half-built binding.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import appbar.AppBarBinding;

import androidx.viewbinding.ViewBindings;

import cz.penny.app.R;

public final class ArticlePageBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppBarBinding appBar;

    public ArticlePageBinding(
            LinearLayout rootView,
            AppBarBinding appBar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArticlePageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root itself.
        View root = inflater.inflate(R.layout.activity_article_page, null, false);
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            AppBarBinding appBarBind = AppBarBinding.bind(appBar);
            // id is reassigned before each lookup, so the exception below names whichever child
            // was not found: app_bar or container.
            id = R.id.container;
            FragmentContainerView view = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
            // The container is only checked for presence; the binding keeps no field for it.
            if (view != null) {
                return new ArticlePageBinding(
                        (LinearLayout) root,
                        appBarBind
                );
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
