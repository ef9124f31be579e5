/*
 * Holds one term with its label, an optional count and a mutable active flag.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermDTO(
        val label: String,
        val term: String,
        val count: Long?,
        var active: Boolean
)
