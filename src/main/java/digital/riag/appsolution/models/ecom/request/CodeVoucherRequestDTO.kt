/*
 * Nullable cart id and required code, mapped to JSON by Moshi.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeVoucherRequestDTO(
    val cartId: String?,
    val code: String)
