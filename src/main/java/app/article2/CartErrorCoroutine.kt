/*
 * Marks the view model's cart as loading, then replaces that with an error state. The state
 * carries the server's error message when the failure is an ErrorResponseException.
 */
package app.article2

import app.error.CauseException
import app.error.ErrorResponseException
import common.unreachable
import kotlinx.coroutines.CoroutineScope
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

class CartErrorCoroutine(
    private val viewModel: MainViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartState.value = CartLoading
        // This flavour has no cart, so the request always fails
        val result: ApiResult<*, *> = ApiFailure(CauseException(RuntimeException("Cart not available in this flavour")))
        when (result) {
            is ApiSuccess -> unreachable(result.value)
            is ApiFailure -> {
                // A failure of any other exception type gives ErrorWithMessage a null message
                // instead of throwing.
                val apiError = result.error as? ErrorResponseException
                viewModel.cartState.value = ErrorWithMessage(apiError?.errorDto?.errorMessage)
            }
        }
    }
}
