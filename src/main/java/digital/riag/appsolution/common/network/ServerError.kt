package digital.riag.appsolution.common.network

/**
 * Exception signalling an error on the server side.
 */
class ServerError : Exception()
