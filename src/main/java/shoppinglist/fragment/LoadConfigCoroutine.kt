package shoppinglist.fragment

import app.error.AppException
import timber.log.Timber
import result.ApiFailure
import result.ApiSuccess
import app.storage.ShoppingListConfigRepository
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadConfig(
    repo: ShoppingListConfigRepository,
    viewModel: ShoppingListPresenter,
) {
    // The config is fetched when the 24 h cache is stale. On success it is published to
    // viewModel.config. On failure it is logged and the previous value stays in place.
    when (val result = repo.loadConfigIfStale()) {
        is ApiSuccess -> {
            val config = result.data as ShoppingListConfigDTO
            viewModel.config.value = config
        }
        is ApiFailure -> {
            Timber.e(result.error as AppException, "failed to load shoppingListConfig")
        }
    }
}
