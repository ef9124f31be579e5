/*
 * Holds a required store URL and package name read from JSON.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyConfigAndroidDTO(
    val storeUrl: String,
    val packageName: String,
)
