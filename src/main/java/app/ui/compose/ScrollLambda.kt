package app.ui.compose

import kotlin.jvm.internal.Lambda
import l1.g1_2
import l1.w2_2

/**
 * Writes [index] into [listState] for kinds 0 and 1, and the index after it for every other kind.
 */
class ScrollLambda(
    private val index: Int,
    private val listState: g1_2,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {


    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 write the same value; only other kinds shift it forward by one.
            0, 1 -> (listState as w2_2).e(index)
            else -> (listState as w2_2).e(index + 1)
        }
    }

}
