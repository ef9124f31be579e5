package network

import app.error.AppException
import digital.riag.appsolution.models.response.ContentPageDTO
import digital.riag.appsolution.models.response.DistributionTypeDTO
import result.ApiResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Content pages and the logout of the content page screen. */
interface ContentApi {
    /** The content page of the given codename, as the content tabs show it. */
    @GET("api/v2/contentpage")
    suspend fun getContent(@Query("name") codename: String): ApiResult<AppException, ContentPageDTO>

    /**
     * The content page with the cart's context, as the startup pre-caching asks for it; the
     * arguments map onto the query of app.api.ContentPageApi#getContentPage in its order.
     */
    @GET("api/v2/contentpage")
    suspend fun subscribe(
        @Query("name") codename: String,
        @Header("Cache-Control") cacheControl: String,
        @Query("timeSlotId") version: String?,
        @Query("appointableId") freshnessFilter: String?,
        @Query("distributionType") nativeVideoPlayer: DistributionTypeDTO?,
        @Query("streetName") debugLink: String?,
        @Query("streetNumber") orientation: String?,
        @Query("postalCode") item: String?,
        @Query("city") locale: String?,
        @Query("country") parameter: String?,
        @Query("lat") layout: Double?,
        @Query("lng") target: Double?,
        @Query("cartId") basketId: String?,
        @Query("cartStateUnknown") isMicrogreeter: Boolean,
    ): ApiResult<AppException, ContentPageDTO>

    /** Ends the session of the sid cookie; the caller checks the response itself. */
    @POST("api/v1/logout")
    suspend fun logout(): Response<Unit>
}
