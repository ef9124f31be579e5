/*
 * Supplies the main activity's fully qualified class name through one shared instance.
 */
package app.dsl;

public final class MainRoute implements ActivityRoute {
    public static final MainRoute INSTANCE = new MainRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.MainActivity";
    }
}
