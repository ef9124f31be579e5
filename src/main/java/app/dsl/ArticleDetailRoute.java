/*
 * Returns the fully qualified class name of the article detail activity through one shared
 * instance.
 */
package app.dsl;

public final class ArticleDetailRoute implements ActivityRoute {
    public static final ArticleDetailRoute INSTANCE = new ArticleDetailRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.articledetail.presentation.ArticleDetailActivity";
    }
}
