/*
 * Content page item of type CODE_VOUCHER_INPUT holding one required title string.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeVoucherInputDTO(
    val title: String
): ContentPageItemDTO(ContentItemTypes.CODE_VOUCHER_INPUT)
