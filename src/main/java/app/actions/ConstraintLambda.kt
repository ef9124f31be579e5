/*
 * Positions a constrained item inside a ConstrainScope block. Any kind other than 0 pins the
 * item's top and bottom to the parent and attaches it horizontally to the owner reference, while
 * kind 0 never returns normally.
 */
package app.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import checks.TypeChecks
import kotlin.jvm.internal.Intrinsics

/** Merged one-argument lambda; kind 1 and above place a constrained item beside [owner]. */
class ConstraintLambda(owner: Any?, kind: Int, flag: Boolean) : (Any?) -> Unit {
  @JvmField val kind: Int = kind
  @JvmField val flag: Boolean = flag
  @JvmField val owner: Any? = owner

  override fun invoke(p1: Any?): Unit = when (kind) {
    0 -> {
      TypeChecks.check(p1)
      // The receiver is always null here, so this branch always throws.
      when (kind) {
        0 -> {
          Intrinsics.checkNotNullParameter(null, "\$this\$inspectable")
          throw NullPointerException()
        }
        else -> {
          Intrinsics.checkNotNullParameter(null, "\$this\$null")
          throw NullPointerException()
        }
      }
    }
    else -> Unit.also {
      val builder = p1 as ConstrainScope
      val parent = builder.parent
      val callback = parent.top
      builder.top.linkTo(callback)
      builder.bottom.linkTo(parent.bottom)
      // With flag set, the item's start is linked to the owner's end, putting it on the owner's
      // end side; otherwise its end is linked to the owner's start. Either cast fails if owner is
      // null or not a ConstrainedLayoutReference.
      if (flag) {
        val bottomRef = (owner as ConstrainedLayoutReference).end
        builder.start.linkTo(bottomRef)
      } else {
        val topRef = (owner as ConstrainedLayoutReference).start
        builder.end.linkTo(topRef)
      }
    }
  }
}
