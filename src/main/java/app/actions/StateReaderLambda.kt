/*
 * Reads a Compose State on each call and converts its value according to kind. Kinds 0, 7 and any
 * unlisted kind give an Offset, and 1, 2 and 6 give a Boolean. Kinds 3 and 4 give a
 * DeltaDraggableState or DeltaScrollableState wrapping the stored function, and 5 gives the result
 * of calling a stored function. Each cast fails if the state holds another type.
 */
package app.actions

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import animation.AnimationTarget
import drag.DeltaDraggableState
import geometry.OffsetUtils
import pages.PageState
import scrolling.DeltaScrollableState

/** Merged zero-argument lambda that reads [state] and maps it according to [kind]. */
class StateReaderLambda(state: State<*>, kind: Int) : () -> Any {
  @JvmField val kind: Int = kind
  @JvmField val state: State<*> = state

  fun isEnabled(): Boolean = when (kind) {
    1 -> OffsetUtils.isSpecified((state.value as Offset).packedValue)
    2 -> state.value.let {
      val pagerState = it as PageState
      // A pager counts as enabled when its layout is initialized or its active flag is set. Only
      // otherwise is its child consulted, and a null child gives false.
      if (pagerState.layoutState.isInitialized || pagerState.activeState.value as Boolean) {
        true
      } else {
        val result = pagerState.child
        result != null && result.isActive()
      }
    }
    else -> state.value as Boolean
  }

  fun getOffset(): Long = when (kind) {
    0, 7 -> (state.value as Offset).packedValue
    else -> (state.value as Offset).packedValue
  }

  override fun invoke(): Any = when (kind) {
    0, 7 -> Offset(getOffset())
    1, 2, 6 -> isEnabled()
    3 -> DeltaDraggableState(state.value as (Float) -> Unit)
    4 -> DeltaScrollableState(state.value as (Float) -> Float)
    5 -> (state.value as () -> Any?).invoke() as AnimationTarget
    else -> Offset(getOffset())
  }
}
