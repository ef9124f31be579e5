/*
 * Carries a voucher cart's title, button label, an optional link that defaults to null, and two
 * voucher lists, and Moshi maps it to JSON.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.LinkDTO
import digital.riag.appsolution.models.response.VoucherDTO

@JsonClass(generateAdapter = true)
data class VoucherCartDTO(
    val title: String,
    val buttonLabel: String,
    val link: LinkDTO? = null,
    val items: List<VoucherDTO>,
    val codeItems: List<CodeVoucherDTO>,
)
