/*
 * Decides where the shopping list configuration of search suggestions and categories comes from:
 * the two local stores, the remote API, or an error. loadConfigIfStale compares both stores'
 * expiry times with now and calls the API only when either is missing or past. A successful
 * response is written back into both stores, and a failed call falls back to getCachedConfig if at
 * least one store has an expiry. Categories pass through dbMapper when stored and domainMapper
 * when read back.
 */
package app.storage

import di.ProductFlags
import di.ProductLabels
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import timber.log.Timber
import app.shoppinglist2.ShoppingListConfigApi
import app.error.AppException
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import java.time.LocalDateTime

class ShoppingListConfigRepository(
    private val api: ShoppingListConfigApi,
    private val categoriesDataSource: CacheRepository,
    private val suggestionsDataSource: PreferencesStore,
    private val domainMapper: ProductFlags,
    private val dbMapper: ProductLabels,
) {
    /**
     * Cache lifetime in hours. It is added to the stored category timestamp and passed to the
     * suggestions store, which computes its own expiry.
     */
    private val cacheHours: Long = 24L

    /**
     * Uses the cached categories and suggestions while both are younger than [cacheHours],
     * otherwise loads them from the network and falls back to the cache when that fails.
     */
    suspend fun loadConfigIfStale(now: LocalDateTime = LocalDateTime.now()): ApiResult<AppException, ShoppingListConfigDTO> {
        // Stored time plus 24 hours, so a value stored at 08:00 Monday expires at 08:00 Tuesday.
        // Null when the store returns no expiration.
        val categoriesExpiry = categoriesDataSource.getCategoryExpiration()?.plusHours(cacheHours)
        val suggestionsExpiry = suggestionsDataSource.getCachedSuggestionsExpiration(cacheHours)
        val hasFreshCache =
            categoriesExpiry != null &&
                    suggestionsExpiry != null &&
                    now.isBefore(categoriesExpiry) &&
                    now.isBefore(suggestionsExpiry)
        // Both parts must be present and unexpired. One stale part is enough to trigger a network
        // load of both.
        if (hasFreshCache) {
            return ApiSuccess(getCachedConfig())
        }
        return when (val result = api.fetchShoppingListConfig()) {
            is ApiSuccess -> {
                // Categories are mapped to the storage form before storing. Suggestions are stored
                // as received.
                categoriesDataSource.storeCategories(dbMapper.mapToDb(result.data.categories))
                suggestionsDataSource.updateSuggestions(result.data.searchSuggestions)
                Timber.d("network suggestions and categories are used")
                ApiSuccess(result.data)
            }

            is ApiFailure -> {
                // The API error is returned only when neither store has an expiry. If just one is
                // set, the cached config is built from whatever both stores hold.
                if (categoriesExpiry == null && suggestionsExpiry == null) ApiFailure(result.error) else ApiSuccess(
                    getCachedConfig()
                )
            }
        }
    }

    suspend fun getCachedConfig(): ShoppingListConfigDTO {
        val categories = domainMapper.mapToDto(categoriesDataSource.getCategories())
        Timber.d("cached suggestions and categories are used")
        val suggestions = suggestionsDataSource.getSearchSuggestion()

        return ShoppingListConfigDTO(
            suggestions,
            categories
        )
    }
}
