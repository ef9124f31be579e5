package network

/**
 * The backend's authentication service, bound as ServiceProviderFactory kind 9. No code of the app
 * calls a member of it; native login goes through app.errors.LoginApi.
 */
interface AuthApi
