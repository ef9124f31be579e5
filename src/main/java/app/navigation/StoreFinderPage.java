/*
 * Fixed navigation entry for the store finder, with a map title resource; route, name and
 * qualified name are all storefinder.
 */
package app.navigation;

import cz.penny.app.R;

public final class StoreFinderPage extends NavigationPage {
    public StoreFinderPage() {
        super("storefinder");
    }

    @Override // app.navigation.NavigationPage
    public Integer getTitleResId() {
        return Integer.valueOf(R.string.map_title);
    }

    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return "storefinder";
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return "storefinder";
    }

    /**
     * Opts out of caching, where the base class would return true for this page.
     */
    @Override // app.navigation.NavigationPage
    public boolean isCacheable() {
        return false;
    }
}
