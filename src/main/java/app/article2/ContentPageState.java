package app.article2;

/**
 * Abstract CodeVoucherState base with no members; subclasses supply all state.
 */
public abstract class ContentPageState implements CodeVoucherState {
}
