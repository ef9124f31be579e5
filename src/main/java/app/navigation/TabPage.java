/*
 * Navigation entry for a tab keyed by a codename; RouteUtil builds its route from the tabpage
 * prefix and that codename.
 */
package app.navigation;

import app.util.AppUtils;

import app.routing.RouteUtil;

public final class TabPage extends NavigationPage {
    public final String codename;

    public TabPage(String str) {
        super("tabpage");
        AppUtils.checkNotNullParameter(str, "codename");
        this.codename = str;
    }

    @Override // app.navigation.NavigationPage
    public String getRoute() {
        return RouteUtil.buildRoute("tabpage", this.codename);
    }

    /**
     * Both names are null for tab pages, so only the route identifies them.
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
