package app.main;

/**
 * Provides the app's name and version to the parts that report them (the request headers, the
 * web view).
 */
public final class Dispatcher {
}
