/*
 * Returns the fully qualified class name of the article search activity through a shared instance.
 */
package app.dsl;

public final class ArticleSearchRoute implements ActivityRoute {
    public static final ArticleSearchRoute INSTANCE = new ArticleSearchRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.articlesearch.presentation.ArticleSearchActivity";
    }
}
