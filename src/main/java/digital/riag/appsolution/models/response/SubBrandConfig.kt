/*
 * Pairs a sub-brand key with its logo image; parsing requires both.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubBrandConfig(
    val key: String,
    val logo: ImageDTO,
)
