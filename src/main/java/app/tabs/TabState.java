package app.tabs;

/**
 * The state of a tab page screen: loading, loaded (SuccessState) or failed (ErrorState).
 */
public abstract class TabState {
}
