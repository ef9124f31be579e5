/*
 * Fixed navigation entry whose route and name are both articlecategories, since getRoute is not
 * overridden, while getQualifiedName adds the articleCategories suffix after a colon.
 */
package app.navigation;

public final class ArticleCategoriesPage extends NavigationPage {
    public final String codename = "articleCategories";
    public final String qualifiedName = "articlecategories:articleCategories";
    public final String name = "articlecategories";

    public ArticleCategoriesPage() {
        super("articlecategories");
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
