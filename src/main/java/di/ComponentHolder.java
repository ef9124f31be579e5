/*
 * Carries the article detail provider and the view model factory that AppModule builds and
 * returns.
 */
package di;

import app.articledetail.ArticleDetailProvider;

public final class ComponentHolder {
    public kj.a_2 factory;
    public ArticleDetailProvider repository;
}
