/*
 * A labelled price summary value with a display style taken from PriceSummaryItemStyle.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceSummaryItemDTO(
    val label: String,
    val value: String,
    val style: PriceSummaryItemStyle,
)
