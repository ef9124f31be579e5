package app.storefinder.config

import info.body.StorefinderConfig

/**
 * Where the store finder takes its config from: the filters it offers, how it navigates and
 * shows phone numbers, its country and the sub brands' logos. The app config use case is the
 * one the app graph provides under this name.
 */
interface ConfigRepository {
    suspend fun getStorefinderConfig(): StorefinderConfig
}
