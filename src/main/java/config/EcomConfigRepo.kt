package config

/**
 * The shop's configuration. Smallest version for the shell: MainActivity asks it to fetch the
 * configuration at start; the cart's own work fills it in.
 */
class EcomConfigRepo {
    suspend fun fetchConfig() {
    }
}
