package app.dsl;

/**
 * Represents an activity launch destination with a resolved component class name.
 */
public interface ActivityRoute {
    /**
     * Returns the fully qualified class name of the activity to launch.
     */
    String activityName();
}
