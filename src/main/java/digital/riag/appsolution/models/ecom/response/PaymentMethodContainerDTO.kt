/*
 * Groups payment methods under a section title, with a flag for offering card entry.
 */
package digital.riag.appsolution.models.ecom.response

data class PaymentMethodContainerDTO(
    val sectionTitle: String,
    val showAddCreditCard: Boolean,
    val methods: List<PaymentMethodDTO>
)
