package app.ui.popup

import androidx.compose.ui.platform.t1_2
import frame.FramePolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Waits for each frame and updates the popup bounds when its anchor moved on screen
 */
suspend fun CoroutineScope.watchPopupPosition(popup: PopupController) {
    // This loops until the coroutine is cancelled, comparing the popup's screen origin once per
    // pass.
    while (isActive) {
        FramePolicy.inspect(currentCoroutineContext()[t1_2.q])
        kotlin.jvm.internal.j_2.k(currentCoroutineContext()).C(SemanticsConfigurer.LAYOUT_BOUNDS)
        val pos = popup.locationOnScreen
        // The old coordinates are saved first because getLocationOnScreen overwrites the same
        // array in place.
        val oldX = pos[0]
        val oldY = pos[1]
        popup.composeView.getLocationOnScreen(pos)
        if (oldX != pos[0] || oldY != pos[1]) {
            // Bounds update only on a real move, for example from (10, 40) to (10, 52).
            popup.updateParentBounds()
        }
    }
}
