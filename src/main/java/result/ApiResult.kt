package result

/**
 * The outcome of a backend call as the app's call adapter hands it over: a success with the
 * response body or a failure with the error (an AppException for calls through Retrofit).
 */
sealed class ApiResult<out E, out T> {

    /** Maps the success value; a failure passes through unchanged. */
    inline fun <R> map(transform: (T) -> R): ApiResult<E, R> = when (this) {
        is ApiSuccess -> ApiSuccess(transform(value))
        is ApiFailure -> this
    }

    /** Maps the error; a success passes through unchanged. */
    inline fun <F> mapError(transform: (E) -> F): ApiResult<F, T> = when (this) {
        is ApiSuccess -> this
        is ApiFailure -> ApiFailure(transform(error))
    }
}

/** A successful call; callers read its value as value, data or result. */
data class ApiSuccess<out T>(@JvmField val value: T) : ApiResult<Nothing, T>() {
    @JvmField
    val data: T = value
    @JvmField
    val result: T = value
}

/** A failed call; callers read its error as error or value. */
data class ApiFailure<out E>(@JvmField val error: E) : ApiResult<E, Nothing>() {
    @JvmField
    val value: E = error
}
