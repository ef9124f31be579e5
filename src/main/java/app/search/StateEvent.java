package app.search;

/**
 * State of the search screen: empty, loading, no articles, an error or a result.
 */
public abstract class StateEvent {
}
