package info.body;

/**
 * Where a link opens: the external browser or the app's own web view.
 */
public enum LinkOpeningOption {
    BROWSER,
    WEBVIEW
}
