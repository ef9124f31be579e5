/*
 * Keeps one LayoutNodeFactory for ArticleErrorContent.ERROR_RETRY_BUTTON; class loading also
 * builds one for ArticleScreenContent.TOP_BAR.
 */
package app.article.ui;

import compose.ComposerHelpers;

import layout.LayoutNodeFactory;

public abstract class ConfigKeys {

    public static final LayoutNodeFactory primaryKey = ComposerHelpers.lambdaInstance(ArticleErrorContent.ERROR_RETRY_BUTTON, -1997339745, false);

    static {
        ComposerHelpers.lambdaInstance(ArticleScreenContent.TOP_BAR, 795600428, false);
    }
}
