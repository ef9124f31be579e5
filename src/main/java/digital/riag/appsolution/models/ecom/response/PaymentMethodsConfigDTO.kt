/*
 * Groups payment method containers separately for delivery and click-and-collect orders.
 */
package digital.riag.appsolution.models.ecom.response

data class PaymentMethodsConfigDTO(
    val delivery: List<PaymentMethodContainerDTO>,
    val clickAndCollect: List<PaymentMethodContainerDTO>,
)
