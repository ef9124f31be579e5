/*
 * Holds an optional delivery pass start and end date read from JSON; both default to null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DeliveryPassDTO(
    val deliveryPassStartDate: Date? = null,
    val deliveryPassEndDate: Date? = null,
)
