package app.storefinder

/**
 * Told when a store is picked in the list or on the map.
 */
interface StoreListListener {
    fun showStoreDetails(storeModel: StoreUiModel)
}
