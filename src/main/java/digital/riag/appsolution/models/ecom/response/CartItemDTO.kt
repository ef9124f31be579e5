/*
 * Holds one cart line read from JSON: line id, quantity, unit and total prices with display texts,
 * discount flag, savings, deposit fees and the product.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.ArticleDTO

@JsonClass(generateAdapter = true)
data class CartItemDTO(
    val lineItemId: String,
    val quantity: Long?,
    val unitPrice: Double?,
    val unitPriceText: String?,
    val price: Double?,
    val priceText: String?,
    val isDiscountedPrice: Boolean,
    val savings: Double?,
    val depositFee: String?,
    val crateDepositFee: String?,
    val product: ArticleDTO,
    val isUnpublishedProduct: Boolean = false
)
