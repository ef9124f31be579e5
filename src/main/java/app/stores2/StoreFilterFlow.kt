/*
 * Wraps a downstream collector and rewrites each result before passing it on. For a success,
 * stores and filter options are narrowed against each other and the stores are sorted by distance
 * to a center point. Errors pass through unchanged.
 */
package app.stores2

import app.base.LayoutException
import app.store2.Store
import app.store2.StoreFilterOption
import app.stores.StoreFilterMapper
import app.stores.StoresRepository
import com.google.maps.android.SphericalUtil.computeDistanceBetween
import com.google.android.gms.maps.model.LatLng
import info.body.StorefinderConfig
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ErrorResult
import network.Result
import network.SuccessResult

class StoreFilterFlow(private val collector: FlowCollector<Result>, private val filters: List<StoreFilterOption>?, private val dataSource: StoresRepository, private val center: LatLng?, private val time: LocalDateTime, private val origin: LatLng?): FlowCollector<Result> {

    /**
     * Collect the incoming data, filter the store list and the store filters
     * against each other and sort the stores
     */
    override suspend fun emit(value: Result) {
        val out = when(value) {
            is SuccessResult -> {
                // The unchecked cast expects the success payload to be a store list paired with
                // its storefinder config.
                val (stores, config) = value.data as Pair<List<Store>, StorefinderConfig>
                // Filters given to the constructor win; otherwise config filters that throw
                // LayoutException while mapping are logged and dropped.
                val possibleFilters = filters ?: config.filters.mapNotNull {
                    try {
                        StoreFilterMapper.toFilterOption(it)
                    } catch (ex: LayoutException) {
                        Logger.d(ex)
                        null
                    }
                }

                // obtain the center coordinate of the storefinder
                val centerCoord = center ?: config.country.capitalCenter.let { LatLng(it.latitude, it.longitude) }
                // A filter is offered only if at least one store matches it at the given time, so
                // an empty store list offers no filters.
                val enabledFilters = possibleFilters.filter { filter -> stores.any { filter.storeFilterType.matches(it, time) } }
                // A store stays when it matches every offered filter that is enabled; offered
                // filters that are not enabled never exclude a store.
                val selectableFilters = stores.filter { enabledFilters.all { filter -> !filter.enabled || filter.storeFilterType.matches(it, time) } }
                // With an origin, each store's distanceInMeters becomes its spherical distance to
                // that origin. Sorting, however, always uses the distance to the center
                // coordinate.
                SuccessResult(Triple(selectableFilters.map { store -> origin?.let { store.copy(distanceInMeters = computeDistanceBetween(store.position, it)) } ?: store }.sortedWith(compareBy { computeDistanceBetween(it.position, centerCoord) }), enabledFilters, config))
            }
            is ErrorResult -> {
                value
            }
        }
        collector.emit(out)
    }
}
