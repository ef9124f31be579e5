/*
 * Nullable cart id and required store id, mapped to JSON by Moshi.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickAndCollectRequestDTO(
    val cartId: String?,
    val storeId: String)
