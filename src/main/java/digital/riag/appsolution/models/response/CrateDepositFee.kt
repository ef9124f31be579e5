package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/** The deposit of a crate: amount per crate and the factor it is counted with; both required. */
@JsonClass(generateAdapter = true)
data class CrateDepositFee(
    val amount: Double,
    val factor: Int,
)
