/*
 * Holds one optional distribution address, the only field of the article-details JSON request
 * body.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.CartAddressDTO

@JsonClass(generateAdapter = true)
data class ArticleDetailsRequestDTO(
    val distributionAddress: CartAddressDTO?,
)
