package session

/**
 * The outcome of the version check: UNKNOWN until it has run.
 */
enum class UpdateState {
    UNKNOWN,
    UP_TO_DATE,
    UPDATE_REQUIRED,
    CHECK_FAILED,
}
