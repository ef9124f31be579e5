/*
 * Same shape as PaymentMethodDTO but without its type and note fields.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.ImageDTO

data class PaymentMethodV0DTO(
    val id: Int,
    val image: ImageDTO?,
    val title: String,
    val subtitle: String?,
    val isPrimary: Boolean,
)
