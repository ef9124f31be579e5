package session

/** Result of the app version check. */
enum class UpdateState {
    /** No check has finished yet. */
    UNKNOWN,
    UP_TO_DATE,
    UPDATE_REQUIRED,
    CHECK_FAILED,
}
