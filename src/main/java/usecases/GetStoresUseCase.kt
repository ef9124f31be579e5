package usecases

import app.error.AppException
import app.error.CauseException
import app.error.WrappedErrorException
import app.shared.core.stores.data.StoreDao
import app.shared.core.stores.data.StoreEntity
import app.store2.Store
import app.store2.StoreFilterOption
import app.storefinder.config.Settings
import app.stores.StoresRepository
import app.stores2.StoreFilterFlow
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import digital.riag.appsolution.models.response.StoreDTO
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import network.ErrorResult
import network.Result
import network.SuccessResult

/**
 * Loads the stores with the store finder's config and hands them on filtered and ordered by
 * distance. The stores come from the cache unless a refresh is forced or the cache is empty;
 * what the backend sends is cached, and when the backend cannot be reached the cached stores
 * are used.
 */
class GetStoresUseCase(
    private val repository: StoresRepository,
    private val storeDao: StoreDao,
    moshi: Moshi,
    private val timeProvider: Settings,
) {
    private val storeAdapter = moshi.adapter(StoreDTO::class.java)

    /**
     * One result: the stores matching the enabled filters (all filters of the config when
     * filters is null) ordered by distance from center, with the distance from origin, the
     * filters that match any store, and the config; or the error.
     */
    operator fun invoke(
        forceRefresh: Boolean,
        filters: List<StoreFilterOption>?,
        center: LatLng?,
        origin: LatLng?,
    ): Flow<Result> = flow {
        StoreFilterFlow(this, filters, repository, center, timeProvider.now(), origin).emit(load(forceRefresh))
    }

    private suspend fun load(forceRefresh: Boolean): Result = try {
        val config = repository.configRepo.getStorefinderConfig()
        @Suppress("UNCHECKED_CAST")
        val stores = repository.domainMapper.mapStores(storeDtos(forceRefresh), config) as List<Store>
        SuccessResult(Pair(stores, config))
    } catch (e: AppException) {
        ErrorResult(e)
    } catch (e: IOException) {
        ErrorResult(WrappedErrorException(e.message, e))
    } catch (e: RuntimeException) {
        ErrorResult(CauseException(e))
    }

    private suspend fun storeDtos(forceRefresh: Boolean): List<StoreDTO> {
        val cached = withContext(Dispatchers.IO) { storeDao.getAll() }.mapNotNull { storeAdapter.fromJson(it.json) }
        if (!forceRefresh && cached.isNotEmpty()) return cached
        val fetched = try {
            repository.dataSource.storesApi.getStores()
        } catch (e: IOException) {
            if (cached.isEmpty()) throw e
            return cached
        }
        withContext(Dispatchers.IO) {
            storeDao.deleteAll()
            storeDao.insertAll(fetched.map { StoreEntity(it.storeId, storeAdapter.toJson(it)) })
        }
        return fetched
    }
}
