/*
 * Wraps a single required token string decoded from a login response.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoeLoginRecaptchaToken(
    val token: String
)
