/*
 * Holds one cart as a Moshi-parsed JSON model: price totals and grouped summary rows, cart
 * sections, addresses, delivery window, notifications and validation data.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.CartAddressDTO

/**
 * Moshi's generated adapter fills the four defaulted fields from their defaults when their keys
 * are absent, so checkoutEnabled becomes true unless the JSON sends false or null. A missing
 * non-null field without a default fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AppCartDTO(
    val id: String,
    val priceInfo: AppPriceInfoDTO,
    val priceSummary: List<List<PriceSummaryItemDTO>>,
    val priceInfoDisplay: PriceInfoDisplayDTO,
    val crates: CratesDTO?,
    val sections: List<CartSectionDTO>,
    val billingAddress: CartAddressDTO?,
    val distributionAddress: CartAddressDTO?,
    val dateTimeWindow: DateTimeWindowDTO?,
    val notifications: List<Notification>,
    val bannerNotification: String? = null,
    val vouchers: VoucherCartDTO? = null,
    val discountCollector: DiscountCollectorEcomDTO? = null,
    val checkoutEnabled: Boolean? = true,
    val clientHelpers: ClientHelpersDTO,
    val validations: AppCartValidationDTO
)
