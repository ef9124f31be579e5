/*
 * Fragment lifecycle callbacks that serve two uses, selected by kind. With kind 0 the owner is a
 * MainActivity: attaching, starting or stopping an ArticleFilterFragment sets its hideToolbar flag
 * to false, true or false. The activity is then asked to redraw with updateActionBarForTab(null).
 * With kind 1 the owner is a Toolbar. Creating an ArticleFilterFragment gives it a close icon, and
 * creating any other fragment gives it the standard back arrow. Any callback that a kind does not
 * handle falls to the default branch and does nothing.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cz.penny.app.R;

import digital.riag.appsolution.MainActivity;

import app.articlelist.ui.ArticleFilterFragment;
import support.Checks;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Selects the behaviour and fixes owner's runtime type: MainActivity for 0 and Toolbar for 1.
     * Each case casts owner without a check.
     */
    public final int kind;
    public final Object owner;

    public FragmentCallbacks(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        switch (this.kind) {
            case 0:
                Checks.checkParam(fragmentManager, "fm");
                Checks.checkParam(fragment, "f");
                if (fragment instanceof ArticleFilterFragment) {
                    MainActivity mainActivity = (MainActivity) this.owner;
                    // Attaching resets the flag to false, so the toolbar stays visible until the
                    // filter fragment actually starts.
                    mainActivity.hideToolbar = false;
                    mainActivity.updateActionBarForTab(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
        switch (this.kind) {
            // The icon is set on every fragment creation, so the most recently created fragment
            // decides it. For example, creating an ArticleFilterFragment and then another fragment
            // leaves the back arrow.
            case 1:
                Checks.checkParam(fragmentManager, "fm");
                Checks.checkParam(fragment, "f");
                ((Toolbar) this.owner).setNavigationIcon(fragment instanceof ArticleFilterFragment ? R.drawable.ic_close_24 : R.drawable.abc_ic_ab_back_material);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.kind) {
            case 0:
                Checks.checkParam(fragmentManager, "fm");
                Checks.checkParam(fragment, "f");
                if (fragment instanceof ArticleFilterFragment) {
                    MainActivity mainActivity = (MainActivity) this.owner;
                    // Once the filter fragment starts, the main toolbar is hidden. Attach and
                    // start always run in that order, so the hidden state remains until it stops.
                    mainActivity.hideToolbar = true;
                    mainActivity.updateActionBarForTab(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
        switch (this.kind) {
            case 0:
                Checks.checkParam(fragmentManager, "fm");
                Checks.checkParam(fragment, "f");
                if (fragment instanceof ArticleFilterFragment) {
                    MainActivity mainActivity = (MainActivity) this.owner;
                    // When the filter fragment stops, the main toolbar is shown again.
                    mainActivity.hideToolbar = false;
                    mainActivity.updateActionBarForTab(null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
