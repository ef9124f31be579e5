/*
 * Registers three lambda objects with fixed numeric keys when the class loads, and keeps only the
 * main-content registration's result as a public constant.
 */
package app.articles.ui;

import common.ComposerHelpers;

import composables.LayoutNodeFactory;

public abstract class Registry {
    public static final LayoutNodeFactory content;

    static {
        ComposerHelpers.register(ArticleLambdas.headerContent, 564718975, false);
        content = ComposerHelpers.register(PageLambdas.mainContent, -563707732, false);
        ComposerHelpers.register(ArticleLambdas.footerContent, 844495617, false);
    }
}
