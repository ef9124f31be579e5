package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.CartAddressDTO

/**
 * Both fields default to null, so an empty JSON object is valid input.
 */
@JsonClass(generateAdapter = true)
data class ArticleRequestDTO(
    val facets: List<FacetRequestDTO>? = null,
    val distributionAddress: CartAddressDTO? = null
)
