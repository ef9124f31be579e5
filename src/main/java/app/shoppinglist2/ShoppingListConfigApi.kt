package app.shoppinglist2

import app.error.AppException
import app.network.GetEndpoint
import app.result.ApiResult
import digital.riag.appsolution.models.response.ShoppingListConfigDTO

/**
 * Errors come back as AppException inside the returned ApiResult.
 */
interface ShoppingListConfigApi {
    @GetEndpoint("api/v1/shoppinglist/config")
    suspend fun fetchShoppingListConfig(): ApiResult<AppException, ShoppingListConfigDTO>
}
