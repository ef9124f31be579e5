package network

/**
 * The service bound as ServiceProviderFactory kind 8 and handed to the view model provider of
 * ProviderFactory kind 2. No code of the app calls a member of it.
 */
interface DataSource
