/*
 * Fixed set of six payment method types a request can carry.
 */
package digital.riag.appsolution.models.ecom.request

enum class PaymentMethodTypeRequestDTO {
    PAY_AT_DOOR,
    PAY_AT_STORE,
    CREDIT_CARD,
    PAYPAL,
    PAYOLUTION_B2C,
    PAYOLUTION_B2B,
}
