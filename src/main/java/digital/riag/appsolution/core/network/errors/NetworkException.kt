package digital.riag.appsolution.core.network.errors

/** A request that failed for want of a connection (no answer came back), wrapping the cause. */
class NetworkException(cause: Throwable) : Exception(cause)
