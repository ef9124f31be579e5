/*
 * Flags legacy delivery or billing addresses, with fix-prompt text and link.
 */
package digital.riag.appsolution.models.response

data class FixLegacyAddressesInWebviewFeature(
    val hasLegacyDeliveryAddress: Boolean,
    val hasLegacyBillingAddress: Boolean,
    val fixLegacyAddressText: String,
    val fixLegacyAddressLink: LinkDTO
)
