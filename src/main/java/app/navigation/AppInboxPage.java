/*
 * Fixed navigation entry whose route, name and qualified name are all appinbox; unlike the base
 * class it supplies a title resource.
 */
package app.navigation;

import cz.penny.app.R;

public final class AppInboxPage extends NavigationPage {
    public AppInboxPage() {
        super("appinbox");
    }

    @Override // app.navigation.NavigationPage
    public Integer getTitleResId() {
        return Integer.valueOf(R.string.app_inbox_title);
    }

    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return "appinbox";
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return "appinbox";
    }
}
