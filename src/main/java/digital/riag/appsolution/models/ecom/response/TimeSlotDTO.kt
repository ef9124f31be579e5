/*
 * Response model for a time slot. TimeSlotDTOJsonAdapter reads and writes it, and the Schema
 * annotations document the time range text and the ISO8601 form of lastOrderTime.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import io.swagger.v3.oas.annotations.media.Schema
import java.time.Instant

@JsonClass(generateAdapter = true)
data class TimeSlotDTO(
    val id: String,
    @Schema(description = "contains the start and end time of the timeslot", example = "20:00 - 23:00")
    val time: String,
    @Schema(description = "ISO8601 String", example = "2023-04-13T21:00:00Z")
    val lastOrderTime: Instant,
    val baseFee: String
)
