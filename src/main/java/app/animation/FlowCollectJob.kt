/*
 * Drains a channel, launching one animation job per received value until the channel closes.
 */
package app.animation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class FlowCollectJob(private val flow: Channel<Any?>, private val hyphen: ThresholdSpec, private val first: State<UiEvent>, private val callback: State<((Any?) -> Unit)?>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        for (item in flow) {
            // A newer pending value replaces the received one
            val target = flow.tryReceive().getOrNull() ?: item
            // Each job runs in its own coroutine, so receiving does not wait for the previous
            // animation to finish.
            scope.launch { ItemCollectJob(target, hyphen, first, callback)() }
        }
    }

}
