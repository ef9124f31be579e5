/*
 * Registers a StateListener for a producer scope on the host's tracker, then suspends until the
 * producer closes and runs the cleanup action.
 */
package weltelio

import androidx.work.Logger
import app.actions.ActionLambda
import app.reflect.StateCollectors
import kotlinx.coroutines.channels.ProducerScope
import statetracking.TrackerLog

class SessionStateObserver(private val host: SpecFilter) {

    suspend fun observe(scope: ProducerScope<*>) {
        val listener = StateListener(host, scope)
        val tracker = host.tracker
        synchronized(tracker.lock) {
            // Under the tracker lock, the first listener reads the initial state and starts
            // tracking. A listener that is already present gets no initial emission.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readState()
                    Logger.get().a(TrackerLog.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                    tracker.startTracking()
                }
                listener.onStateChanged(tracker.currentState)
            }
        }
        // suspends until the producer is closed, then runs the cleanup action
        StateCollectors.awaitClose(scope, ActionLambda(17, host, listener))
    }
}
