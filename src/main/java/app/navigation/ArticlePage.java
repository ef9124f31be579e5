/*
 * Navigation entry for one article identified by a codename: RouteUtil builds the route from the
 * articlepage prefix and that codename, and the qualified name joins the two with a colon.
 */
package app.navigation;

import app.util.AppUtils;

import app.routing.RouteUtil;

public final class ArticlePage extends NavigationPage {
    public final String codename;
    public final String name = "articlepage";
    public final String qualifiedName;

    public ArticlePage(String str) {
        super("articlepage");
        AppUtils.checkNotNullParameter(str, "codename");
        this.codename = str;
        // For codename news the qualified name becomes articlepage:news, while getName stays
        // articlepage for every article.
        this.qualifiedName = "articlepage:" + str;
    }

    @Override // app.navigation.NavigationPage
    public String getRoute() {
        return RouteUtil.buildRoute("articlepage", this.codename);
    }

    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return this.qualifiedName;
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return this.name;
    }
}
