/*
 * Request pairing an optional cart id with a required time slot id.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotRequestDTO(val cartId: String?, val timeSlotId: String)
