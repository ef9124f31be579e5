/*
 * Builds a new single-thread executor on each call: selector 0 gives a plain one, and any other
 * value gives a scheduled one.
 */
package mobile.core.event

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorFactory(@JvmField val selector: Int) : () -> Any {
    /**
     * Each call makes its own executor, and nothing here shuts it down.
     */
    override fun invoke(): ExecutorService = when (selector) {
        0 -> Executors.newSingleThreadExecutor()
        else -> Executors.newSingleThreadScheduledExecutor()
    }

    companion object {
        @JvmField
        val singleThread = ExecutorFactory(0)

        @JvmField
        val scheduled = ExecutorFactory(1)
    }
}
