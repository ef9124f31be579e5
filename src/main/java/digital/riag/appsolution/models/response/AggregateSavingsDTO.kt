/*
 * Pairs a label with a points string, both required, read and written through a generated Moshi
 * adapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregateSavingsDTO(
  val label: String,
  val points: String,
)
