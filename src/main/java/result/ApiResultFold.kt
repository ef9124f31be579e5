package result

/** The success value through [success], or the error through [error]. */
inline fun <E, T, R> ApiResult<E, T>.fold(success: (T) -> R, error: (E) -> R): R = when (this) {
    is ApiSuccess -> success(value)
    is ApiFailure -> error(this.error)
}
