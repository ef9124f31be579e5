package logging

import timber.log.Timber

/**
 * The app's log, handing each call to Timber (and so to the planted trees, crash reporting
 * among them).
 */
object Logger {
    /** For Java callers that reach the log through its instance. */
    @JvmField
    val instance: Logger = this

    fun logThrowable(throwable: Throwable) = Timber.e(throwable)

    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun log(message: String) = Timber.i(message)

    fun logMessage(message: String) = Timber.i(message)

    fun logErrorMessage(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    fun e(message: String, throwable: Throwable? = null) = Timber.e(throwable, message)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun d(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun warn(throwable: Throwable) = Timber.w(throwable)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
