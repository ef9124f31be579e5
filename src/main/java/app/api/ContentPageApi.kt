/*
 * Declares the Retrofit GET endpoints for content pages and article categories; both return a
 * ContentPageDTO wrapped in an ApiResult whose error side is AppException. Each call takes its
 * Cache-Control header value from the caller.
 */
package app.api

import app.error.AppException
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import digital.riag.appsolution.models.response.ContentPageDTO
import digital.riag.appsolution.models.response.DistributionTypeDTO

interface ContentPageApi {

    /**
     * Only name and cacheControl are required. Retrofit leaves out a query parameter only when its
     * value is null, so the string parameters that default to "" are still sent as empty values,
     * while distributionType, lat and lng are left out by default. cartStateUnknown is always
     * sent, as false unless set.
     */
    @GET("api/v2/contentpage")
    suspend fun getContentPage(
        @Query("name") codename: String,
        @Header("Cache-Control") cacheControl: String,
        @Query("timeSlotId") timeSlotId: String? = "",
        @Query("appointableId") appointableId: String? = "",
        @Query("distributionType") distributionType: DistributionTypeDTO? = null,
        @Query("streetName") streetName: String? = "",
        @Query("streetNumber") streetNumber: String? = "",
        @Query("postalCode") postalCode: String? = "",
        @Query("city") city: String? = "",
        @Query("country") country: String? = "",
        @Query("lat") lat : Double? = null,
        @Query("lng") lng : Double? = null,
        @Query("cartId") cartId: String? = "",
        @Query("cartStateUnknown") cartStateUnknown: Boolean = false,
    ): ApiResult<AppException, ContentPageDTO>

    /**
     * favoritesEnabled is always sent, as true or false, and the response uses the same DTO type
     * as a content page.
     */
    @GET("api/v2/articleCategories")
    suspend fun getArticleCategories(
        @Header("Cache-Control") cacheControl: String,
        @Query("favoritesEnabled") favoriteEnabled: Boolean
    ): ApiResult<AppException, ContentPageDTO>
}
