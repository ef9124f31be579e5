/*
 * A facet with its counts held as Long; terms becomes an empty list when the key is absent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetDTO(
    val label: String,
    val key: String,
    val missing: Long,
    val total: Long,
    val other: Long,
    val multiSelect: Boolean,
    val terms: List<TermDTO> = emptyList(),
)
