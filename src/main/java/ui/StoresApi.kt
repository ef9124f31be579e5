package ui

import digital.riag.appsolution.models.response.StoreDTO
import retrofit2.http.GET

/** The stores of the store finder, each with its coordinates, filter options and opening times. */
interface StoresApi {
    /** Errors are thrown (HttpException, IOException), not wrapped. */
    @GET("api/v1/stores")
    suspend fun getStores(): List<StoreDTO>
}
