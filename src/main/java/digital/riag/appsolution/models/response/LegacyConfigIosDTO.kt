/*
 * Holds an iOS store URL and scheme, parsed from JSON by Moshi.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyConfigIosDTO(val storeUrl: String, val scheme: String)
