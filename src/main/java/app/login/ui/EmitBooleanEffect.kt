/*
 * Suspending effect that emits its fixed Boolean into EventChannels' side-effect flow when
 * invoked.
 */
package app.login.ui

import app.base.EventChannels
import kotlinx.coroutines.CoroutineScope

class EmitBooleanEffect(private val value: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventChannels.sideEffectFlow.emit(value)
    }
}
