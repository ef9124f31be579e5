/*
 * Base for navigation destinations: each page is built with a page name that getRoute returns by
 * default. Subclasses override the route, title, badge and caching where they differ.
 */
package app.navigation;

import app.util.AppUtils;

import kotlinx.coroutines.flow.Flow;

public abstract class NavigationPage {
    public final String pageName;

    public abstract String getName();

    public abstract String getQualifiedName();

    public NavigationPage(String str) {
        this.pageName = str;
    }

    public Integer getTitleResId() {
        return null;
    }

    /**
     * By default a page has no badge, yet the parameter is still null-checked, the same
     * precondition the overrides keep.
     */
    public Flow<Integer> getBadge(BadgeProvider badgeProvider) {
        AppUtils.checkNotNullParameter(badgeProvider, "badgeProvider");
        return null;
    }

    public String getRoute() {
        return this.pageName;
    }

    /**
     * Pages are cacheable by default; ArticleSearchPage is excluded here, and StoreFinderPage
     * overrides this to return false.
     */
    public boolean isCacheable() {
        return !(this instanceof ArticleSearchPage);
    }
}
