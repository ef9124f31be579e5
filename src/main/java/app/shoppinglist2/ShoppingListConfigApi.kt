/*
 * Retrofit interface with a suspend GET that fetches the shopping list configuration as an
 * ApiResult.
 */
package app.shoppinglist2

import app.error.AppException
import retrofit2.http.GET
import result.ApiResult
import digital.riag.appsolution.models.response.ShoppingListConfigDTO

interface ShoppingListConfigApi {
    @GET("api/v1/shoppinglist/config")
    suspend fun fetchShoppingListConfig(): ApiResult<AppException, ShoppingListConfigDTO>
}
