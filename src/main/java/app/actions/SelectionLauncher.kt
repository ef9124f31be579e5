/*
 * For each gesture on a pointer input scope, tracks one pressed pointer and copies its id and
 * position into the shared ScreenState. It clears the selection once every pointer has lifted.
 */
package app.actions

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SelectionLauncher(private val owner: ScreenState) {
  suspend fun launch(action: PointerInputScope) {
    action.awaitEachGesture {
      // requireUnconsumed = false lets a down that another handler already consumed still start
      // tracking.
      val selected = awaitFirstDown(requireUnconsumed = false)
      owner.selected = selected.id
      owner.style = selected.position
      while (true) {
        val items = awaitPointerEvent(PointerEventPass.Main)
        // A pointer that has lifted drops out here, so a new pointer can take over the selection.
        val enabledItems = items.changes.filter { it.pressed }
        val previousSelection = owner.selected
        // Keep following the tracked pointer while it is still pressed, otherwise take the first pressed one
        val activeSelection =
          enabledItems.firstOrNull { it.id == previousSelection }
            ?: enabledItems.firstOrNull()
        if (activeSelection != null) {
          owner.selected = activeSelection.id
          owner.style = activeSelection.position
        }
        // selected becomes null while style keeps the last position; returning ends this gesture,
        // and awaitEachGesture then waits for the next one.
        if (enabledItems.isEmpty()) {
          owner.selected = null
          return@awaitEachGesture
        }
      }
    }
  }
}
