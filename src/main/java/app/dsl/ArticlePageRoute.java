/*
 * Returns the fully qualified article page activity class name through one shared instance.
 */
package app.dsl;

public final class ArticlePageRoute implements ActivityRoute {
    public static final ArticlePageRoute INSTANCE = new ArticlePageRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.articlepage.presentation.articlepage.ArticlePageActivity";
    }
}
