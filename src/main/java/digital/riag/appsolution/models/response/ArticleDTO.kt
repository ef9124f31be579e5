/*
 * Holds one article's data as decoded from a JSON response, and supplies it through the
 * BasicArticleInfos interface, whose members every property here overrides.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds the adapter for this class. A property with a default, such as
 * canBeAddedToCart, takes that default when its key is absent from the JSON. An absent non-null
 * property without a default, such as name or price, makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class ArticleDTO(
    override val name: String,
    override val brand: String?,
    override val sku: String,
    override val image: ImageDTO?,
    override val pieceDescription: String,
    override val descriptionShort: String?,
    override val price: ArticlePriceDTO,
    override val badgeImage: ImageDTO?,
    override val badges: BadgesDTO,
    override val tag: String?,
    override val infoBadge: String?,
    override val minQuantity: Int,
    override val maxQuantity: Int?,
    override val quantityInStock: Int?,
    override val quantityStepSize: Int,
    override val volumeLabel: String?,
    override val medicalLabel: String?,
    override val medicalDescription: String?,
    override val availabilityInfo: AvailabilityInfo? = null,
    override val ageRestriction: String? = null,
    override val portraitLabels: SubtitlesDTO = SubtitlesDTO(),
    override val landscapeLabels: SubtitlesDTO = SubtitlesDTO(),
    override val factorWeightDisplayer: Float,
    override val canBeAddedToCart: Boolean = true
) : BasicArticleInfos
