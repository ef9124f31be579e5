package shoppinglist.fragment

import app.error.AppException
import app.logging.Logger
import app.result.ApiFailure
import app.result.ApiSuccess
import app.storage.ShoppingListConfigRepository
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadConfig(
    repo: ShoppingListConfigRepository,
    viewModel: ShoppingListPresenter,
) {
    // Only the cached config is read. On success it is published to viewModel.config. On failure
    // it is logged and the previous value stays in place.
    when (val result = repo.getCachedConfig()) {
        is ApiSuccess -> {
            val config = result.data as ShoppingListConfigDTO
            viewModel.config.value = config
        }
        is ApiFailure -> {
            Logger.instance.log("failed to load shoppingListConfig", result.exception as AppException)
        }
    }
}
