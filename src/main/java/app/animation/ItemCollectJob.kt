/*
 * Animates a threshold state to one target, then reports the settled value.
 */
package app.animation

import androidx.compose.runtime.State

class ItemCollectJob(private val item: Any?, private val state: ThresholdSpec, private val first: State<UiEvent>, private val callback: State<((Any?) -> Unit)?>) {

    suspend operator fun invoke() {
        // A target equal to the current value causes neither an animation nor a callback.
        if (item == state.valueState.value)
            return

        state.animateTo(item, first.value)
        callback.value?.invoke(state.currentValue())

    }

}
