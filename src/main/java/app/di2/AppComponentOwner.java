package app.di2;

import di.AppGraph;

/**
 * Implemented by the application, which creates and holds the app's dependency graph. The startup
 * initializers and the activities reach the graph through the application context.
 */
public interface AppComponentOwner {
    AppGraph getAppGraph();
}
