package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object Logger {
    @JvmStatic
    fun d(throwable: Throwable) {
        Timber.d(throwable)
    }
}
