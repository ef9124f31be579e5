/*
 * Wraps a required list of savings entries, passing
 * ContentItemTypes.AGGREGATE_SAVINGS_MONTHLY_LIST to its ContentContainerItemDTO parent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregateSavingsListDTO(
  val savings: List<AggregateSavingsDTO>,
) : ContentContainerItemDTO(ContentItemTypes.AGGREGATE_SAVINGS_MONTHLY_LIST)
