package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object Logger {
    /** For Java callers that reach the log through its instance. */
    @JvmField
    val instance: Logger = this

    @JvmStatic
    fun d(throwable: Throwable) {
        Timber.d(throwable)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logError(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    fun logMessage(message: String) {
        Timber.i(message)
    }
}
