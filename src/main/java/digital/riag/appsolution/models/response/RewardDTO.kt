/*
 * Holds one reward entry: point strings, a progress percent, and an optional image and voucher, as
 * a content item of type REWARD.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardDTO(
    val title: String,
    val points: String,
    val pointsNecessary: String,
    val percent: Double,
    val rewardImage: ImageDTO?,
    val voucherLabel: String?,
    val voucherExpiresLabel: String,
    val voucher: VoucherDTO?,
): ContentContainerItemDTO(ContentItemTypes.REWARD)
