/*
 * Returns the fully qualified class name of the service selection activity through one shared
 * instance.
 */
package app.dsl;

public final class ServiceSelectionRoute implements ActivityRoute {
    public static final ServiceSelectionRoute INSTANCE = new ServiceSelectionRoute();

    @Override
    public String activityName() {
        return "digital.riag.appsolution.serviceselection.presentation.ServiceSelectionActivity";
    }
}
