/*
 * Holds one article's full detail as parsed from a JSON response, and exposes each field through
 * the DetailArticleInfos interface whose properties it overrides.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class. Non-null properties without defaults, such as
 * name, sku, price, badges and images, must appear in the JSON or parsing fails. availabilityInfo
 * defaults to null, so it may be left out.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailDTO(
    override val name: String,
    override val brand: String?,
    override val sku: String,
    override val image: ImageDTO?,
    override val pieceDescription: String,
    override val descriptionShort: String?,
    override val price: ArticlePriceDTO,
    override val badgeImage: ImageDTO?,
    override val tag: String?,
    override val infoBadge: String?,
    override val badges: BadgesDTO,
    override val productBadgeText: String?,
    override val minQuantity: Int,
    override val maxQuantity: Int?,
    override val quantityInStock: Int?,
    override val quantityStepSize: Int,
    override val volumeLabel: String?,
    override val medicalLabel: String?,
    override val medicalDescription: String?,
    override val availabilityInfo: AvailabilityInfo? = null,
    override val ageRestriction: String?,
    override val images: List<ImageDTO>,
    override val depositFee: String?,
    override val crateDepositFee: String?,
    override val additionalInfos: List<AdditionalInfo>,
    override val portraitLabels: SubtitlesDTO,
    override val landscapeLabels: SubtitlesDTO,
    override val factorWeightDisplayer: Float,
    override val canBeAddedToCart: Boolean,
) : DetailArticleInfos
