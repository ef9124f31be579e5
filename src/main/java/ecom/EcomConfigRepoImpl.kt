package ecom

import config.EcomConfigRepo

/**
 * The shop configuration the app graph provides. Smallest version for the start screen, which only
 * asks for the fetch: the cart's own work (its API and the configuration it fills in) goes here.
 */
class EcomConfigRepoImpl : EcomConfigRepo {
    override suspend fun fetchConfig() {
    }
}
