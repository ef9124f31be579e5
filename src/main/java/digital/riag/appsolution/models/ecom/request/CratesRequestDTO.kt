/*
 * Single required flag, isDepositDesired, mapped to a JSON object by Moshi.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CratesRequestDTO(
    val isDepositDesired: Boolean
)
