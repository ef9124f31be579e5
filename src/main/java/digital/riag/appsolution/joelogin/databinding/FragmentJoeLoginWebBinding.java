/*
 * Keeps the Joe login WebView and its progress bar. Both are looked up by id in the root once,
 * when bind creates the binding.
 */
package digital.riag.appsolution.joelogin.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.penny.app.R;

/** The views of the Joe login web page (layout fragment_joe_login_web). */
public final class FragmentJoeLoginWebBinding implements ViewBinding {
    public final ViewGroup root;
    public final android.webkit.WebView webJoeLogin;
    public final android.widget.ProgressBar pbJoeLoginWeb;

    private FragmentJoeLoginWebBinding(ViewGroup root) {
        this.root = root;
        this.webJoeLogin = root.findViewById(R.id.webJoeLogin);
        this.pbJoeLoginWeb = root.findViewById(R.id.pbJoeLoginWeb);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentJoeLoginWebBinding bind(View view) {
        // Throws ClassCastException if the view passed in is not a ViewGroup.
        return new FragmentJoeLoginWebBinding((ViewGroup) view);
    }
}
