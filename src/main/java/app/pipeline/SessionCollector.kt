/*
 * Observes state through StateReaderLambda and collects each sample with a kind-0 FlowDispatcher,
 * which updates handler or launches a load in this scope.
 */
package app.pipeline

import app.animation.ThresholdSpec
import app.reflect.StateCollectors
import app.runtime.ComposeState2
import app.actions.StateReaderLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Observes [state] and dispatches each sample to [handler].
 */
suspend fun CoroutineScope.collectSession(state: ComposeState2, handler: ThresholdSpec) {
    StateCollectors.observe(StateReaderLambda(state, 8))
        .collect(FlowDispatcher(0, handler, this))
}
