package repository

import app.error.AppException
import info.body.ArticleDetails
import result.ApiResult

/**
 * Written for this build (the tree names it only): where the article detail screen's view model
 * gets an article's detail from. The tree's implementation is article.ArticleRepository.
 */
interface ArticleDetailRepository {
    /** The detail of the article with this sku, as the backend has it. */
    suspend fun articleDetail(sku: String): ApiResult<AppException, ArticleDetails>
}
