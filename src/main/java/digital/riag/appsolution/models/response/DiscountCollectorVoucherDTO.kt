/*
 * Holds one voucher: a required title, description, legal text and expiry time, plus an optional
 * barcode image.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DiscountCollectorVoucherDTO(
        val title: String,
        val barcode: ImageDTO?,
        val description: String,
        val legalText: String,
        val validUntil: LocalDateTime
)
