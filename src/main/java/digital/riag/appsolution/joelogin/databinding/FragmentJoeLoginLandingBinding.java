/*
 * Keeps the landing screen's login button and register text view. Both are found by id in the root
 * when bind is called. If the layout lacks an id, findViewById leaves that field null.
 */
package digital.riag.appsolution.joelogin.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.penny.app.R;

/** The views of the Joe login landing (layout fragment_joe_login_landing). */
public final class FragmentJoeLoginLandingBinding implements ViewBinding {
    public final ViewGroup root;
    public final android.widget.Button btnJoeLoginLandingLogin;
    public final android.widget.TextView tvJoeLoginLandingRegister;

    private FragmentJoeLoginLandingBinding(ViewGroup root) {
        this.root = root;
        this.btnJoeLoginLandingLogin = root.findViewById(R.id.btnJoeLoginLandingLogin);
        this.tvJoeLoginLandingRegister = root.findViewById(R.id.tvJoeLoginLandingRegister);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentJoeLoginLandingBinding bind(View view) {
        // Only this method creates the binding. The view passed in must be a ViewGroup, or the
        // cast throws.
        return new FragmentJoeLoginLandingBinding((ViewGroup) view);
    }
}
