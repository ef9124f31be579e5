/*
 * Menu callbacks bound to one host activity. Building the menu and handling a selected item are
 * both delegated to UiHelpers, and the badge provider and menu key are passed along when the menu
 * is populated.
 */
package app.navigation;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.menu.MenuCallbacks;

import app.util.AppUtils;

import app.ui4.UiHelpers;

import app.host.HostActivity;

public final class NavMenuProvider implements MenuCallbacks {
    public final HostActivity host;
    public final BadgeProvider badgeProvider;
    public final String menuKey;

    public NavMenuProvider(HostActivity host, BadgeProvider badgeProvider, String menuKey) {
        this.host = host;
        this.badgeProvider = badgeProvider;
        this.menuKey = menuKey;
    }

    @Override // app.menu.MenuCallbacks
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // A null item is rejected before dispatch, and the boolean from handleMenuItem is returned
        // unchanged.
        AppUtils.checkNotNullParameter(menuItem, "item");
        return UiHelpers.handleMenuItem(this.host, menuItem);
    }

    @Override // app.menu.MenuCallbacks
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        AppUtils.checkNotNullParameter(menu, "menu");
        AppUtils.checkNotNullParameter(menuInflater, "inflater");
        // The menu contents come from UiHelpers.populateMenu rather than from the checked
        // inflater, with false and 8 passed as fixed arguments.
        UiHelpers.populateMenu(this.host, menu, this.badgeProvider, this.menuKey, false, 8);
    }
}
