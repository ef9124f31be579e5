/*
 * Two required strings, title and description, that Moshi maps through a dedicated adapter class.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoeAuthErrorResponse(
    val title: String,
    val description: String
)
