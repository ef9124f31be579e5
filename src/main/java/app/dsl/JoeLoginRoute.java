/*
 * Supplies the JoeLogin activity's fully qualified class name through one shared instance.
 */
package app.dsl;

public final class JoeLoginRoute implements ActivityRoute {
    public static final JoeLoginRoute INSTANCE = new JoeLoginRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.joelogin.presentation.JoeLoginActivity";
    }
}
