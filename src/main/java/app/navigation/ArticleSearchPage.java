/*
 * Navigation entry for article search keyed by a codename; RouteUtil builds the route from the
 * articlesearch prefix and that codename.
 */
package app.navigation;

import app.util.AppUtils;

import app.routing.RouteUtil;

public final class ArticleSearchPage extends NavigationPage {
    public final String codename;

    public ArticleSearchPage(String str) {
        super("articlesearch");
        AppUtils.checkNotNullParameter(str, "codename");
        this.codename = str;
    }

    @Override // app.navigation.NavigationPage
    public String getRoute() {
        return RouteUtil.buildRoute("articlesearch", this.codename);
    }

    /**
     * Both names are null for this page, and NavigationPage.isCacheable returns false for it
     * through an instanceof check.
     */
    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return null;
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return null;
    }
}
