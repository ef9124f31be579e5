/*
 * Carries a single reference string; Moshi generates its JSON adapter.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritesResponseDTO(
    val reference: String
)
