/*
 * Fixed navigation entry whose route, name and qualified name are all myproducts, keeping the base
 * defaults for title, badge and caching.
 */
package app.navigation;

public final class MyProductsPage extends NavigationPage {
    public MyProductsPage() {
        super("myproducts");
    }

    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return "myproducts";
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return "myproducts";
    }
}
