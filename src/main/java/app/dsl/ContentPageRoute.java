/*
 * Returns the fully qualified content page activity class name through one shared instance.
 */
package app.dsl;

public final class ContentPageRoute implements ActivityRoute {
    public static final ContentPageRoute INSTANCE = new ContentPageRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.contentpage.presentation.ContentPageActivity";
    }
}
