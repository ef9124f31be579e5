/*
 * Restarts runWhileResumed on each entry to RESUMED and cancels it on exit, until the lifecycle is
 * destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import digital.riag.appsolution.MainActivity

suspend fun MainActivity.observeLifecycle() = lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    runWhileResumed()
}
