/*
 * A click handler that flips expanded and then starts the rotation animation in coroutineScope
 * without waiting for it to finish.
 */
package app.article.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleRotationAction(
    private val expanded: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val rotationTarget: Float
) : () -> Unit {
    override fun invoke() {
        // The state flips synchronously, before any animation frame runs.
        expanded.value = !expanded.value
        // Each click launches a new animateTo toward the same 180 - rotationTarget value, and
        // Animatable cancels any animation still running.
        coroutineScope.launch {
            RotateAnimationCoroutine(rotation, rotationTarget)
        }
    }
}
