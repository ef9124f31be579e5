/*
 * Holds two required boolean switches, enabled and addBrandToItemName.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListSubConfigDTO(
    val enabled: Boolean,
    val addBrandToItemName: Boolean
)
