package app.devsettings.ui;

/**
 * What the app-rating part of the developer settings shows: LoadingState, then LoadedState.
 */
public abstract class ViewState {
}
