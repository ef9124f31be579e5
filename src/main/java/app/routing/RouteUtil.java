package app.routing;

/**
 * Builds the route of a page that has a codename: its kind and codename joined by a slash, as in
 * "contentpage/home". The same string keys the page's tab title in the shell.
 */
public final class RouteUtil {
    private RouteUtil() {
    }

    public static String buildRoute(String kind, String codename) {
        return kind + "/" + codename;
    }
}
