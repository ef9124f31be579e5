/*
 * Creates three composable lambdas once, when the class loads, and exposes them as shared
 * constants; each wraps a content object through ComposerHelpers.composableLambda with the last
 * flag false.
 */
package app.login.ui;

import app.compose.ComposerHelpers;

import app.layout.LayoutNodeFactory;

public abstract class LoginComposables {
    public static final LayoutNodeFactory emailFieldLambda;
    public static final LayoutNodeFactory passwordFieldLambda;
    public static final LayoutNodeFactory buttonRowLambda;

    static {
        // The email and password lambdas differ only in wrapping the EMPTY and CLOSE variants of
        // CloseIconContent.
        CloseIconContent closeIconContent = CloseIconContent.EMPTY;
        emailFieldLambda = ComposerHelpers.composableLambda(closeIconContent, 744510895, false);
        CloseIconContent closeIconContent2 = CloseIconContent.CLOSE;
        passwordFieldLambda = ComposerHelpers.composableLambda(closeIconContent2, -547149235, false);
        buttonRowLambda = ComposerHelpers.composableLambda(TopAppBarContent.content, -532809766, false);
    }
}
