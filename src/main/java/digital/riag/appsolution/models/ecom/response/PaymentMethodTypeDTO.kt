package digital.riag.appsolution.models.ecom.response

/**
 * Types of payment methods.
 */
enum class PaymentMethodTypeDTO {
    /** Pay at the door */
    PAY_AT_DOOR,

    /** Pay at the store */
    PAY_AT_STORE,

    /** Pay with credit card */
    CREDIT_CARD,

    /** Pay with PayPal */
    PAYPAL,

    /** Pay with Payolution */
    PAYOLUTION
}
