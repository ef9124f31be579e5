package digital.riag.appsolution.models.response

/**
 * What an article's detail adds to the basic infos: all its images, deposit fees, the product
 * badge text and the additional infos.
 */
interface DetailArticleInfos : BasicArticleInfos {
    val productBadgeText: String?
    val images: List<ImageDTO>
    val depositFee: String?
    val crateDepositFee: String?
    val additionalInfos: List<AdditionalInfo>
}
