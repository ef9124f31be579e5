package info.body

import java.time.LocalDateTime

/**
 * The voucher a discount of the discount collector gives, with its barcode when it has one.
 */
data class DiscountCollectorVoucherModel(
    val title: String,
    val barcode: Image?,
    val description: String,
    val legalText: String,
    val validUntil: LocalDateTime,
)
