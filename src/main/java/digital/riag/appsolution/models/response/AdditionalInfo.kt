/*
 * Holds an optional title, a required collapse flag and body items read from JSON by Moshi.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfo(
    val title: String? = null,
    val collapseCompletely: Boolean,
    val bodyItems: List<InfoBodyItem>
)
