/*
 * A single MenuProvider serves four screens, chosen by kind, and casts target to the matching
 * owner. Kind 0 is the main activity, 1 the article filter fragment, 2 the shopping list fragment,
 * and any other value the store finder fragment. onCreateMenu builds each screen's menu, and
 * onMenuItemSelected handles its items. In both methods the store finder case syncs the filter
 * menu from the view model's current state. A true result marks the item as handled; false reports
 * it as not handled.
 */
package app.main;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete;

import cz.penny.app.R;

import digital.riag.appsolution.MainActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import info.body.StorefinderConfig;
import kotlin.collections.CollectionsKt;
import app.base.ErrorState;
import app.base.SuccessState;
import diagnostics.CollectionUtilsKt;
import logging.Logger;
import androidx.core.view.MenuProvider;
import shoppinglist.ShoppingListActionsDialog;
import shoppinglist.ShoppingListFragment;
import app.store2.StoreFilterOption;
import app.storefinder.StoreFinderFragment;
import app.storefinder.StoreFinderUiModel;
import app.storefinder.StoreFinderViewModel;
import support.Checks;
import tracking.TextParam;
import tracking.TrackingEvent;
import tracking.TrackingParam;
import app.ui4.NavMenus;

public final class MenuHandler implements MenuProvider {
    /**
     * Fixed at construction. Any value other than 0, 1 or 2 takes the store finder branch, so
     * target must be a StoreFinderFragment then, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MenuHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // An empty map, passed as the properties argument to both trackAction calls below.
        java.util.Map<String, Object> eventProperties = kotlin.collections.MapsKt.emptyMap();
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Checks.checkParam(menuItem, "item");
                // Delegates entirely to NavMenus and returns its result unchanged.
                return NavMenus.INSTANCE.handleMenuItem((MainActivity) obj, menuItem);
            case 1:
                Checks.checkParam(menuItem, "item");
                // Only the home (up) button is handled for the filter screen.
                if (menuItem.getItemId() != android.R.id.home) {
                    return false;
                }
                // The cancel-filter event is tracked with the content path and the fragment's
                // current filter snapshot. False is still returned after tracking, so the press is
                // reported as not handled.
                TrackingEvent trackingEvent = TrackingEvent.CancelFilter;
                app.articlelist.ui.ArticleFilterFragment articleFilterFragment = (app.articlelist.ui.ArticleFilterFragment) obj;
                TrackingParam[] params = new TrackingParam[2];
                params[0] = new TextParam("content", "content:articlelist:filter");
                params[1] = articleFilterFragment.filterSnapshot();
                analytics.PageEvents.trackEvent(trackingEvent, java.util.Arrays.asList(params));
                return false;
            case 2:
                Checks.checkParam(menuItem, "item");
                if (menuItem.getItemId() != R.id.action_shoppinglist) {
                    return false;
                }
                Checks.trackAction("shoppinglist:actions", "shoppinglist", eventProperties);
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) obj;
                // If the actions dialog is already added, it is not shown a second time. Either
                // way the click counts as handled, and the tracking call above has already run.
                if (shoppingListFragment.actionsDialog.getValue().isAdded()) {
                    return true;
                }
                shoppingListFragment.actionsDialog.getValue().show(shoppingListFragment.getParentFragmentManager(), ShoppingListActionsDialog.class.getName());
                return true;
            default:
                Checks.checkParam(menuItem, "item");
                StoreFinderFragment storeFinderFragment = (StoreFinderFragment) obj;
                // The method does not return after the picker is launched. It goes on to refresh
                // the filter menu and look up a filter option, and for the search item it returns
                // false unless some option uses the same id.
                if (menuItem.getItemId() == R.id.action_search) {
                    try {
                        // never thrown here; lets the catch clauses below name these checked exceptions
                        if (false) {
                            throw (GooglePlayServicesRepairableException) null;
                        }
                        if (false) {
                            throw (GooglePlayServicesNotAvailableException) null;
                        }
                        // The place autocomplete returns the place with its coordinates, and results
                        // are limited to geocode types.
                        BasicPlaceAutocomplete.IntentBuilder builder = new BasicPlaceAutocomplete.IntentBuilder();
                        // config must be set on the fragment before the search item is used.
                        // Otherwise the click ends in an exception that the catch clauses below do
                        // not handle.
                        StorefinderConfig config = storeFinderFragment.config;
                        if (config == null) {
                            Checks.throwUninitialized("config");
                            throw null;
                        }
                        // Results are limited to the configured country's code, and the intent is
                        // built against the fragment's context.
                        Intent build = builder.setCountries(CollectionsKt.listOf(config.country.code)).setTypesFilter(CollectionsKt.listOf("geocode")).build(storeFinderFragment.requireContext());
                        // isSearching is set before the launch so the result handler can tell
                        // that a search is in progress.
                        storeFinderFragment.getViewModel().isSearching = true;
                        storeFinderFragment.multiplePermissionLauncher.launch(build);
                    } catch (GooglePlayServicesRepairableException e) {
                        Logger.INSTANCE.logError(e);
                    } catch (GooglePlayServicesNotAvailableException e2) {
                        Logger.INSTANCE.logError(e2);
                    }
                }
                // The filter menu is synced only in a SuccessState with non-null data. The boolean
                // passed is true only when the config offers filters and the current filter list
                // is non-empty. For example, two configured filters and an empty filter list give
                // false.
                SuccessState successState = null;
                Object d = storeFinderFragment.getViewModel().state.getValue();
                if (d instanceof SuccessState) {
                    successState = (SuccessState) d;
                }
                if (successState != null) {
                    StoreFinderUiModel storeFinderUiModel = (StoreFinderUiModel) successState.data;
                    if (storeFinderUiModel != null) {
                        boolean z2 = !((Collection) storeFinderUiModel.config.filters).isEmpty();
                        List list = storeFinderUiModel.filter;
                        storeFinderFragment.updateFilterMenu(list, z2 && !((Collection) list).isEmpty());
                    }
                }
                // Linear search for the first option in storeList whose menuItemResId equals the
                // clicked id. With no match, option stays null and the click is unhandled.
                Iterator it = ((Iterable) storeFinderFragment.storeList).iterator();
                Object option;
                while (true) {
                    if (!it.hasNext()) {
                        option = null;
                        break;
                    }
                    option = it.next();
                    if (menuItem.getItemId() == ((StoreFilterOption) option).menuItemResId) {
                        break;
                    }
                }
                StoreFilterOption storeFilterOption = (StoreFilterOption) option;
                if (storeFilterOption == null) {
                    return false;
                }
                // The check mark is flipped first, and the option then copies the new checked
                // state, so the menu item and the option agree.
                menuItem.setChecked(!menuItem.isChecked());
                storeFilterOption.enabled = menuItem.isChecked();
                StoreFinderViewModel viewModel = storeFinderFragment.getViewModel();
                List list2 = storeFinderFragment.storeList;
                Checks.checkParam(list2, "filter");
                // The fragment's whole storeList, including the option just toggled, becomes the
                // view model's filter list before loadStores is called.
                viewModel.filters = list2;
                StoreFinderViewModel.loadStores(viewModel, false, null, false, 6);
                Checks.trackAction("storefinder:filter", "storefinder", eventProperties);
                return true;
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // The activity fills the toolbar menu itself, and the inflater is not used.
            case 0:
                Checks.checkParam(menu, "menu");
                Checks.checkParam(menuInflater, "inflater");
                ((MainActivity) obj).prepareToolbarMenu(menu);
                return;
            case 1:
                Checks.checkParam(menu, "menu");
                Checks.checkParam(menuInflater, "inflater");
                // The filter screen adds no items; its provider exists only for the home handling
                // in onMenuItemSelected.
                return;
            case 2:
                Checks.checkParam(menu, "menu");
                Checks.checkParam(menuInflater, "inflater");
                menuInflater.inflate(R.menu.menu_shoppinglist_action, menu);
                return;
            default:
                Checks.checkParam(menu, "menu");
                Checks.checkParam(menuInflater, "inflater");
                menuInflater.inflate(R.menu.storefinder, menu);
                StoreFinderFragment storeFinderFragment = (StoreFinderFragment) obj;
                storeFinderFragment.optionsMenu = menu;
                // The visibility flag passed is false only while the view model state is an
                // ErrorState.
                storeFinderFragment.setSearchAndFilterVisible(!(storeFinderFragment.getViewModel().state.getValue() instanceof ErrorState));
                SuccessState successState = null;
                Object d = storeFinderFragment.getViewModel().state.getValue();
                if (d instanceof SuccessState) {
                    successState = (SuccessState) d;
                }
                // Before the first SuccessState, the filter menu is left as inflated.
                // onMenuItemSelected repeats the same sync on later clicks.
                if (successState == null) {
                    return;
                }
                StoreFinderUiModel storeFinderUiModel = (StoreFinderUiModel) successState.data;
                if (storeFinderUiModel != null) {
                    boolean z = !((Collection) storeFinderUiModel.config.filters).isEmpty();
                    List list = storeFinderUiModel.filter;
                    storeFinderFragment.updateFilterMenu(list, z && !((Collection) list).isEmpty());
                    return;
                }
                return;
        }
    }
}
