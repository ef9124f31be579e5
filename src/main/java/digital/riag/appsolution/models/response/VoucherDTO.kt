/*
 * Describes a voucher with a required title, type, image and online flag, plus many optional
 * fields that mostly default to null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class VoucherDTO(
    val id: String?,
    val title: String,
    val description: String?,
    val type: String,
    val image: ImageDTO,
    val canBeUsedOnline: Boolean,
    val barcode: ImageDTO? = null,
    val finePrintTitle: String? = null,
    val finePrint: String? = null,
    val coins: Int? = null,
    val validFrom: LocalDateTime? = null,
    val validUntil: LocalDateTime? = null,
    val lineItemId: String? = null,
    val filters: List<String>? = emptyList(),
)
