/*
 * Holds a titled list of vouchers for a content page, read and written by
 * VoucherListDTOJsonAdapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherListDTO(val scrollOrientation: ScrollOrientation, val vouchers: List<VoucherDTO>, val title: String?, val link: LinkDTO?) : ContentPageItemDTO(ContentItemTypes.VOUCHER_LIST)
