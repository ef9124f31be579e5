/*
 * Carries the start and end instants of a calendar entry.
 */
package digital.riag.appsolution.models.ecom.response

import java.time.Instant

data class AddToCalendarDateTimeDTO(
    val start: Instant,
    val end: Instant,
)
