/*
 * Request body carrying one payment identifier, with a Moshi-generated JSON adapter.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentMethodRequestDTO(
    val paymentId: String
)
