/*
 * Holds a date, an optional info text and that date's time slots; Moshi generates its JSON
 * adapter.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class DistributionDateDTO(
    val date: LocalDate,
    val infoText: String?,
    val timeSlots: List<TimeSlotDTO>
)
