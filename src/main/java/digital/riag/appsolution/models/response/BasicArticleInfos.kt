/*
 * Read-only article properties that implementing types share: identifier, name, price, quantity
 * limits and step, stock, availability, labels, images and badges. Nullable members may be absent,
 * while price, both label sets, factorWeightDisplayer and badges always exist.
 */
package digital.riag.appsolution.models.response

interface BasicArticleInfos {
    val sku: String
    val name: String
    val price: ArticlePriceDTO
    val tag: String?
    val minQuantity: Int
    val maxQuantity: Int?
    val quantityStepSize: Int
    val canBeAddedToCart: Boolean
    val image: ImageDTO?
    val quantityInStock: Int?
    val availabilityInfo: AvailabilityInfo?
    val brand: String?
    val badgeImage: ImageDTO?
    val infoBadge: String?
    val landscapeLabels: SubtitlesDTO
    val portraitLabels: SubtitlesDTO
    val medicalLabel: String?
    val medicalDescription: String?
    val volumeLabel: String?
    val ageRestriction: String?
    val pieceDescription: String?
    val descriptionShort: String?
    val factorWeightDisplayer: Float
    val badges: BadgesDTO
}
