/*
 * Runs onResumeStartup each time the activity reaches RESUMED and cancels it when the activity
 * leaves that state.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import digital.riag.appsolution.MainActivity

suspend fun MainActivity.atLeastResumed() = repeatOnLifecycle(Lifecycle.State.RESUMED) {
    onResumeStartup()
}
