package network

/**
 * The backend's status service. The app only creates it (ServiceProviderFactory's default kind)
 * and calls none of its members; the force-update state comes with the config (ConfigApi).
 */
interface StatusApi
