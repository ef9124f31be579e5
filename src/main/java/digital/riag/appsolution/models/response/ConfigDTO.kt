/*
 * Moshi-mapped configuration grouping nested config objects, a shopping list flag and a string
 * list; only articleSearch may be null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDTO(
    val storefinder: StorefinderConfigDTO,
    val forceUpdate: ForceUpdateConfigDTO,
    val shoppingListEnabled: Boolean,
    val precachedContentPages: List<String>,
    val articleSearch: ArticleSearchConfigDTO?,
    val shoppingList: ShoppingListSubConfigDTO
)
