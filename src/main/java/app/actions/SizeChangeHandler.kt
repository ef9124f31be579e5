/*
 * Stores each reported layout size on ScreenState and, only when the size has actually changed,
 * passes the integer dimensions to every view and panel before calling relayout and redraw.
 */
package app.actions

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

internal class SizeChangeHandler(private val owner: ScreenState) : (IntSize) -> Unit {

  override fun invoke(p1: IntSize) {
    val newSize = p1.toSize()
    // This must run before the store on the next line, because after it owner.size always equals
    // newSize.
    val changed = newSize != owner.size
    owner.size = p1.toSize()
    if (changed) {
      val w = p1.width
      val h = p1.height
      owner.headerView.setSize(w, h)
      owner.bodyView.setSize(w, h)
      owner.footerView.setSize(h, w)
      owner.sideView.setSize(h, w)
      owner.leftPanel.setSize(w, h)
      owner.rightPanel.setSize(w, h)
      owner.topPanel.setSize(h, w)
      owner.bottomPanel.setSize(h, w)
    }
    if (changed) {
      owner.relayout()
      owner.redraw()
    }
  }
}
