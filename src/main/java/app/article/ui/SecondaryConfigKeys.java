/*
 * Keeps one LayoutNodeFactory for ArticleScreenContent.SCROLL_TO_TOP; class loading also builds
 * one for ArticleScreenContent.FLOATING_BUTTON, which is not stored.
 */
package app.article.ui;

import compose.ComposerHelpers;

import layout.LayoutNodeFactory;

public abstract class SecondaryConfigKeys {

    public static final LayoutNodeFactory secondaryKey = ComposerHelpers.lambdaInstance(ArticleScreenContent.SCROLL_TO_TOP, 999017989, false);

    static {
        ComposerHelpers.lambdaInstance(ArticleScreenContent.FLOATING_BUTTON, 1388465678, false);
    }
}
