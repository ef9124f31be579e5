package app.base;

/**
 * What a screen shows: loading, its data, or an error.
 */
public abstract class UiState<T> {
}
