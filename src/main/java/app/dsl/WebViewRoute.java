/*
 * Supplies the web view activity's fully qualified class name through one shared instance.
 */
package app.dsl;

public final class WebViewRoute implements ActivityRoute {
    public static final WebViewRoute INSTANCE = new WebViewRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.webview.WebViewActivity";
    }
}
