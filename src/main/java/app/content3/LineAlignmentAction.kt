/*
 * With mode 0, invoking wraps the value from node's d() in m1_2 and returns it. Any other mode
 * calls reset and returns Unit.
 */
package app.content3

import kotlin.jvm.internal.Lambda
import l1.g1_2
import l1.m1_2
import l1.w2_2

internal class LineAlignmentAction(
    private val node: g1_2,
    private val mode: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> m1_2((node as w2_2).d())
            else -> {
                reset()
                Unit
            }
        }
    }

    /**
     * reset passes 0 to e only for mode 6 and -1 for every other mode. node must be a w2_2, or the
     * cast throws.
     */
    fun reset() {
        when (mode) {
            6 -> (node as w2_2).e(0)
            else -> (node as w2_2).e(-1)
        }
    }
}
