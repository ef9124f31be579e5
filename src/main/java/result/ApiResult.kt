package result

/**
 * Outcome of a backend call: the body on success, the error otherwise. Retrofit interfaces return
 * it through network.adapter.WrappedCallAdapterFactory.
 */
sealed class ApiResult<out E, out T> {
    inline fun <R> fold(success: (T) -> R, error: (E) -> R): R = when (this) {
        is ApiSuccess -> success(value)
        is ApiFailure -> error(this.error)
    }
}

data class ApiSuccess<out T>(val value: T) : ApiResult<Nothing, T>() {
    /** The body, under the name some callers read it by. */
    val data: T get() = value
}

data class ApiFailure<out E>(val error: E) : ApiResult<E, Nothing>()
