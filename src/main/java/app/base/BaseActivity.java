/*
 * Abstract base activity that, when created, takes cart, reference and coroutine-scope
 * dependencies from the app graph and inflates a layout that must contain an app bar and a
 * fragment container. It makes the app-bar toolbar the action bar and starts three collector
 * blocks in the activity's lifecycle scope. showFragment swaps fragments into the container that
 * onCreate installs, so it must not be called before onCreate has set the content view. If either
 * required child view is absent, onCreate throws with the resource name of the missing id.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.cart2.CartEventHolder;
import app.cart2.CartStateHolder;
import app.content3.Checks;
import app.content3.CoroutineUtils;
import appbar.AppBarBinding;
import app.di2.AppCacheProvider;
import di.AppGraph;
import app.host.HostActivity;
import app.listeners.NavigationClickListener;
import kotlinx.coroutines.CoroutineScope;
import app.state.ReferenceHolder;
import cz.penny.app.R;

public abstract class BaseActivity extends HostActivity {
    /**
     * Returns early when the fragment is already visible, so a shown instance is not replaced with
     * itself; otherwise any fragment in the container is replaced and registered under the given
     * tag.
     */
    public final void showFragment(Fragment fragment, String tag) {
        if (fragment.isVisible()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Checks.checkValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int containerViewId = R.id.fragment_container;
        fragmentTransaction.replace(containerViewId, fragment, tag);
        boolean allowStateLoss = false;
        // A plain commit is used, so calling this after the activity has saved its state throws
        // IllegalStateException.
        fragmentTransaction.commit();
    }

    /**
     * These four fields are null until onCreate fills them from the graph component.
     */
    public CartEventHolder settingsStore;
    public CartStateHolder analyticsTracker;
    public ReferenceHolder themeManager;
    public CoroutineScope applicationScope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException unless the provider returns an AppGraph; the
        // fields are set before any collector is launched below.
        AppGraph component = (AppGraph) AppCacheProvider.ACCESSOR.componentFor(this);
        settingsStore = component.getCartEvents();
        analyticsTracker = component.getCartState();
        themeManager = component.getReferenceHolder();
        applicationScope = component.getApplicationScope();
        // Inflated with no parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_base, null, false);
        // Holds the id to report if a lookup fails; it starts as the app bar and switches to the
        // fragment container once the app bar is found.
        int id = R.id.app_bar;

        View findViewById = ViewBindings.findChildViewById(inflate, R.id.app_bar);
        if (findViewById != null) {
            AppBarBinding binding = AppBarBinding.bind(findViewById);
            // The content view and toolbar are installed only when both required children exist.
            if ((FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragment_container) != null) {
                this.setContentView((LinearLayout) inflate);
                Toolbar toolbar = binding.toolbar;
                this.setSupportActionBar(toolbar);

                // Each collector block is launched in the scope tied to this activity's lifecycle,
                // with the same helper arguments each time.
                CoroutineUtils.launch(
                        CoroutineUtils.lifecycleScope(this),
                        null,
                        0,
                        new CollectCartEventsBlock(this, null),
                        3
                );
                CoroutineUtils.launch(
                        CoroutineUtils.lifecycleScope(this),
                        null,
                        0,
                        new CollectAppEventsBlock(this, null),
                        3
                );
                ActionBar actionBar = this.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }

                // Clicks on the toolbar's navigation button go to a NavigationClickListener built
                // with this activity and selector 13.
                NavigationClickListener backNavigationHandler = new NavigationClickListener(this, 13);
                toolbar.setNavigationOnClickListener(backNavigationHandler);
                CoroutineUtils.launch(
                        CoroutineUtils.lifecycleScope(this),
                        null,
                        0,
                        new CollectThemeBlock(this, null),
                        3
                );
                return;
            }
            id = R.id.fragment_container;
        }
        // For example, if the app bar exists but the fragment container does not, id was
        // reassigned and the message names the fragment container.
        String missingId = inflate.getResources().getResourceName(id);
        String message = ("Missing required view with ID: ").concat(missingId);
        throw new NullPointerException(message);
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
