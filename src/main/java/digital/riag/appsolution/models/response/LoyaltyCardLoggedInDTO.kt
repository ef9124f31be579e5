/*
 * Loyalty card content item for a logged-in user: optional card and member numbers plus a required
 * binaryCard string.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCardLoggedInDTO(
    val cardNumber: String?,
    val memberNumber: String?,
    val binaryCard: String
) : ContentPageItemDTO(type = ContentItemTypes.LOYALTY_CARD_LOGGED_IN)
