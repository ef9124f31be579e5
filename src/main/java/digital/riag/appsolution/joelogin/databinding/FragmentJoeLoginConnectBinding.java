/*
 * Looks up the connect screen's views once, by id, inside the root passed to bind, and keeps them
 * in public final fields. findViewById searches the root and its descendants. An id missing from
 * the layout leaves its field null, and a view of another class makes the assignment throw
 * ClassCastException.
 */
package digital.riag.appsolution.joelogin.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.penny.app.R;

/** The views of the Joe login connect screen (layout fragment_joe_login_connect). */
public final class FragmentJoeLoginConnectBinding implements ViewBinding {
    public final ViewGroup root;
    /**
     * RetryEventListener makes this content visible again after a failed submit.
     */
    public final android.view.View vJoeLoginContent;
    public final com.airbnb.epoxy.EpoxyRecyclerView rvJoeLoginConnect;
    public final android.widget.CheckBox checkJoeLoginConnect;
    public final android.widget.TextView tvJoeLoginConnectConditions;
    public final android.widget.Button btnJoeLoginConnectSubmit;
    /**
     * The submit spinner, separate from pbJoeLoginConnect. On retry it is hidden and the submit
     * button is shown again.
     */
    public final android.widget.ProgressBar pbJoeLoginConnectSubmit;
    public final android.widget.ProgressBar pbJoeLoginConnect;
    /**
     * Hidden by RetryEventListener when the user retries a failed submit.
     */
    public final digital.riag.appsolution.common.view.StatusView statusView;

    private FragmentJoeLoginConnectBinding(ViewGroup root) {
        this.root = root;
        this.vJoeLoginContent = root.findViewById(R.id.vJoeLoginContent);
        this.rvJoeLoginConnect = root.findViewById(R.id.rvJoeLoginConnect);
        this.checkJoeLoginConnect = root.findViewById(R.id.checkJoeLoginConnect);
        this.tvJoeLoginConnectConditions = root.findViewById(R.id.tvJoeLoginConnectConditions);
        this.btnJoeLoginConnectSubmit = root.findViewById(R.id.btnJoeLoginConnectSubmit);
        this.pbJoeLoginConnectSubmit = root.findViewById(R.id.pbJoeLoginConnectSubmit);
        this.pbJoeLoginConnect = root.findViewById(R.id.pbJoeLoginConnect);
        this.statusView = root.findViewById(R.id.statusView);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentJoeLoginConnectBinding bind(View view) {
        // The cast throws ClassCastException unless the inflated root is a ViewGroup.
        return new FragmentJoeLoginConnectBinding((ViewGroup) view);
    }
}
