/*
 * Email and password pair whose JSON adapter Moshi generates through code generation.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsDTO(val email: String, val password: String)
