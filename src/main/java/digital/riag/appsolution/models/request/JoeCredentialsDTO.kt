/*
 * Holds a single code string, serialized by a generated Moshi adapter.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoeCredentialsDTO(val code: String)
