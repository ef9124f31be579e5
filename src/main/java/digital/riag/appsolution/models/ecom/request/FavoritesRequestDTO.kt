/*
 * Request body holding a single non-null reference string.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritesRequestDTO(val reference: String)
