/*
 * Moshi-mapped holder of eight nullable permission flags; each defaults to null, so a key missing
 * from the JSON leaves its property null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationSettingsDTO(
    val personalEmailAllowed: Boolean? = null,
    val personalMailAllowed: Boolean? = null,
    val personalSmsAllowed: Boolean? = null,
    val personalPushAllowed: Boolean? = null,
    val nonPersonalEmailAllowed: Boolean? = null,
    val nonPersonalMailAllowed: Boolean? = null,
    val nonPersonalSmsAllowed: Boolean? = null,
    val profilingAllowed: Boolean? = null
)
