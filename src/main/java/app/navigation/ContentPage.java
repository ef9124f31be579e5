/*
 * Navigation entry for a content page keyed by a codename: the route uses the contentpage prefix,
 * but the name and qualified name use the shorter content prefix.
 */
package app.navigation;

import app.util.AppUtils;

import app.routing.RouteUtil;

public final class ContentPage extends NavigationPage {
    public final String codename;
    public final String name = "content";
    public final String qualifiedName;

    public ContentPage(String str) {
        super("contentpage");
        AppUtils.checkNotNullParameter(str, "codename");
        this.codename = str;
        // For codename faq, RouteUtil builds the route from contentpage and faq, and the qualified
        // name becomes content:faq.
        this.qualifiedName = "content:" + str;
    }

    @Override // app.navigation.NavigationPage
    public String getRoute() {
        return RouteUtil.buildRoute("contentpage", this.codename);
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
