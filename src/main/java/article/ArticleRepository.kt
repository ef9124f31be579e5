package article

import app.error.AppException
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import digital.riag.appsolution.models.request.ArticleDetailsRequestDTO
import digital.riag.appsolution.models.response.ArticleDetailDTO
import info.body.ArticleDetails
import repository.ArticleDetailRepository
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

/**
 * Written for this build (di/AppModule names it as the article detail's repository): the detail
 * over ApiService (POST api/v1/articledetail), mapped to ArticleDetails with the article list's
 * child mappers. No cart address goes with the request, as this version holds no cart.
 */
class ArticleRepository(
    private val apiService: ApiService,
    private val badgesMapper: BadgesMapper,
) : ArticleDetailRepository {

    override suspend fun articleDetail(sku: String): ApiResult<AppException, ArticleDetails> =
        when (val result = apiService.articleDetail(sku, null, ArticleDetailsRequestDTO(null))) {
            is ApiSuccess -> ApiSuccess(toDomain(result.value))
            is ApiFailure -> result
        }

    /** The list article's fields as ArticleDtoMapper maps them, and the detail's own; quantities start at 0. */
    fun toDomain(from: ArticleDetailDTO): ArticleDetails = ArticleDetails(
        from.name, from.brand, from.sku, from.image?.let { ImageMapper.toDomain(it) }, from.pieceDescription,
        from.descriptionShort, ArticlePriceMapper.toDomain(from.price), badgesMapper.toDomain(from.badges),
        from.productBadgeText, from.tag, from.infoBadge, from.minQuantity, from.maxQuantity, from.quantityInStock,
        from.quantityStepSize, from.volumeLabel ?: "", 0, 0, from.medicalLabel, from.medicalDescription,
        from.availabilityInfo?.let { AvailabilityInfoMapper.toDomain(it) }, from.canBeAddedToCart, from.ageRestriction,
        from.images.map { ImageMapper.toDomain(it) }, from.depositFee, from.crateDepositFee, from.additionalInfos,
        from.factorWeightDisplayer, null, 0,
    )
}
