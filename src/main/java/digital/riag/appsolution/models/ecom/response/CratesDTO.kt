/*
 * Carries a headline, a checkbox label, info text and whether a deposit is wanted.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CratesDTO(
    val headline: String,
    val checkboxLabel: String,
    val infoText: String,
    val isDepositDesired: Boolean
)
