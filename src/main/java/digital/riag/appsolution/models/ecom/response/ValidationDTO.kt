/*
 * Response model pairing a regex with its error message.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationDTO(
    val regex: String,
    val error: String,
)
