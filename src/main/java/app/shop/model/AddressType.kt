package app.shop.model

/** Which of the customer's addresses a screen edits. */
enum class AddressType {
    DELIVERY_ADDRESS,
    BILLING_ADDRESS,
}
