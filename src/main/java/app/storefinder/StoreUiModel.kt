/*
 * Wraps a store with its selection flag so it can act as a map cluster item placed at the store's
 * position, with no title, snippet or z-index.
 */
package app.storefinder

import app.store2.Store
import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng

data class StoreUiModel(
        val store: Store,
        val selected: Boolean,
) : ClusterItem {
    /** The store's place on the map. */
    override fun getPosition(): LatLng = store.position

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    /**
     * Because equality ignores selected, a copy made by withSelected still equals the original,
     * for example in a set or a list diff.
     */
    fun withSelected(selected: Boolean) = StoreUiModel(store, selected)

    // Equality only considers the store, not the selection state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StoreUiModel
        return store == other.store
    }

    override fun hashCode(): Int = store.hashCode()
}
