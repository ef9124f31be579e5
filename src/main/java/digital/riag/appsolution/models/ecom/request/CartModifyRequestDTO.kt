/*
 * Carries a cart modification request: cart id, crates, item list, current total price,
 * distribution type and store id, each nullable.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.DistributionTypeDTO

@JsonClass(generateAdapter = true)
data class CartModifyRequestDTO(
    val id: String?,
    val crates: CratesRequestDTO?,
    val items: List<CartRequestItemDTO>?,
    val currentTotalArticlePrice: Double?,
    val currentDistributionType: DistributionTypeDTO?,
    val currentStoreId: String?
)
