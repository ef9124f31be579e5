package app.login.ui

import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

/** Runs success with the value of a success, or error with the error of a failure. */
inline fun <E, T, R> ApiResult<E, T>.fold(success: (T) -> R, error: (E) -> R): R = when (this) {
    is ApiSuccess -> success(value)
    is ApiFailure -> error(this.error)
}
