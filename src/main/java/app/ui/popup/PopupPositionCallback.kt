/*
 * Two layout callbacks feed the popup controller. One forwards the parent coordinates of the
 * anchor, and the other records the measured content size and then repositions the popup.
 */
package app.ui.popup

import layout.Coordinates
import unit.PixelSize

/**
 * Layout callbacks that keep the popup position in sync
 */
class PopupPositionCallback(private val popup: PopupController, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val childCoordinates = p1 as Coordinates
                val parentLayoutCoords = childCoordinates.parent()
                // Throws NullPointerException when the coordinates have no parent.
                val layoutCoords = parentLayoutCoords!!
                popup.updateParentLayoutCoordinates(layoutCoords)
                return Unit
            }
            else -> {
                // The size is stored first so that updatePosition computes with the new size.
                popup.popupContentSize = p1 as PixelSize
                popup.updatePosition()
                return Unit
            }
        }
    }
}
