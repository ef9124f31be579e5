/*
 * One payment method; image, subtitle and type may be null, while note is required.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.ImageDTO

data class PaymentMethodDTO(
    val id: Int,
    val image: ImageDTO?,
    val title: String,
    val subtitle: String?,
    val isPrimary: Boolean,
    val type: PaymentMethodTypeDTO?,
    val note: String,
)
