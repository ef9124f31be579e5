/*
 * Holds search suggestion strings and categories, both required lists.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListConfigDTO(
        val searchSuggestions: List<String>,
        val categories: List<CategoryDTO>
)
