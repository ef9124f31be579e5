/*
 * Reads a ScrollState for its caller. Kind 0 yields the position and kind 1 the maximum, both as
 * Float, and every other kind yields a Boolean from canScroll.
 */
package app.actions

/** Merged zero-argument lambda exposing the scroll position, its maximum and scroll availability. */
class ScrollBoundsLambda(holder: ScrollState, kind: Int) : () -> Any {
  @JvmField val kind: Int = kind
  @JvmField val holder: ScrollState = holder

  /**
   * Kind 2 reports whether the position is above zero, and any other kind whether it is below the
   * maximum. With position 0 and maximum 120, kind 2 gives false and kind 3 gives true.
   */
  fun canScroll(): Boolean {
    val proxy = holder
    return if (kind == 2) {
      val current = proxy.valueState
      current.intValue > 0
    } else {
      val current = proxy.valueState
      val max = proxy.maxValueState
      current.intValue < max.intValue
    }
  }

  override fun invoke(): Any = when (kind) {
    0, 1 -> {
      val proxy = holder
      when (kind) {
        0 -> {
          val current = proxy.valueState
          current.intValue.toFloat()
        }
        else -> {
          val max = proxy.maxValueState
          max.intValue.toFloat()
        }
      }
    }
    else -> canScroll()
  }
}
