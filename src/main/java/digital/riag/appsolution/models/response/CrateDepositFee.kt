package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/**
 * The crate deposit of an article's price: the amount of one deposit and how many are charged.
 */
@JsonClass(generateAdapter = true)
data class CrateDepositFee(
    val amount: Double,
    val factor: Int
)
