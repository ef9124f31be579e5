/*
 * Carries a code, title, image and optional expiry time, decoded from JSON by a Moshi adapter.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.ImageDTO
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CodeVoucherDTO(
    val code: String,
    val title: String,
    val validUntil: LocalDateTime?,
    val image: ImageDTO
)
