/*
 * One day's opening hours, holding day, opening and closing time as strings.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreOpeningTimeDTO(
    val dayOfWeek: String,
    val opens: String,
    val closes: String,
)
