/*
 * Moshi-mapped body carrying one required, non-null anonCartId string.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartMergeRequestDTO(
    val anonCartId: String,
)
