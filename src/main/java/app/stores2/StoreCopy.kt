package app.stores2

import app.store2.Store

/**
 * A copy of the store with its distance set, as the list shows it.
 */
fun Store.copy(distanceInMeters: Double?): Store =
    Store(storeId, position, zip, city, street, phoneNumber, filterOptions, openingTimes, distanceInMeters, temporaryClosed, logo)
