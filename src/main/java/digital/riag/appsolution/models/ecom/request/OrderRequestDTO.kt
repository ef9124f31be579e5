/*
 * Wraps a single payment method type as the body of a request.
 */
package digital.riag.appsolution.models.ecom.request

data class OrderRequestDTO(
    val type: PaymentMethodTypeRequestDTO,
)
