/*
 * Suspends while rotation animates to 180 minus rotationTarget; for example, a target of 45
 * animates to 135.
 */
package app.article.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun RotateAnimationCoroutine(rotation: Animatable<Float, AnimationVector1D>, rotationTarget: Float) {
    rotation.animateTo(180f - rotationTarget)
}
