/*
 * Facet key with its selected terms, serialized by a generated Moshi adapter.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetRequestDTO(val key: String, val terms: List<String>)
