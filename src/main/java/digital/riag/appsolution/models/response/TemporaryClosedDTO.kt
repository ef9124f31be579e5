/*
 * Holds a temporary closure period as a required start date and end date.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TemporaryClosedDTO(
    val start: LocalDate,
    val end: LocalDate,
)
