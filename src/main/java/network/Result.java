package network;

/**
 * The outcome of a load: data on success, the error otherwise.
 */
public abstract sealed class Result permits SuccessResult, ErrorResult {
}
