package app.storefinder

import di.StorefinderComponent

/**
 * Gives the store finder screen its view-model factory, config, clock and marker factory.
 */
fun StorefinderComponent.inject(fragment: StoreFinderFragment) {
    fragment.viewModelFactory = viewModelFactory
    fragment.storeRepository = configRepository
    fragment.timeProvider = timeProvider.get()
    fragment.markerFactory = markerFactory()
}
