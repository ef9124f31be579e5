/*
 * Recomposes reward content for the captured item and modifier. Mode 0 calls RewardContent and any
 * other mode calls Content, both with the same arguments.
 */
package app.content3

import app.content2.RewardItem
import app.ui3.Content
import app.ui3.RewardContent
import e1.h1_2
import kotlin.jvm.internal.Lambda

internal class ProgressRingComposable(
    private val item: RewardItem,
    private val modifier: x1.p_2,
    private val changed: Int,
    private val index: Int,
    private val mode: Int,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    /**
     * changedFlags is not used. The captured changed goes in with bit 0 set, so 2 becomes 3, and
     * index is passed unchanged as the last argument.
     */
    fun render(composer: l1.j_2, changedFlags: Int) {
        when (mode) {
            0 -> RewardContent(item, modifier, composer, h1_2.H(changed or 1), index)
            else -> Content(item, modifier, composer, h1_2.H(changed or 1), index)
        }
    }

    override fun invoke(composer: l1.j_2, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
