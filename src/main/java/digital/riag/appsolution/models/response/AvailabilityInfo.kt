/*
 * Message plus availability kind, read and written by AvailabilityInfoJsonAdapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityInfo(
    val message: String,
    val type: AvailabilityType
)
