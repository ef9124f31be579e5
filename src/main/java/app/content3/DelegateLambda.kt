/*
 * Holds a modifier, SectionState, size and change bits and renders them as a two-argument
 * callback. invoke casts its arguments to l1.j_2 and Number and calls render. render calls
 * SectionComposables.SectionBlock when kind is 0 and ProductComposables.ProductSectionBlock for
 * every other kind, passing the same stored arguments to either one.
 */
package app.content3

import e1.h1_2
import kotlin.jvm.internal.Lambda
import sections.SectionComposables
import state.SectionState
import x1.p_2

class DelegateLambda(
    val modifier: p_2,
    val state: SectionState,
    val size: Float,
    val changed: Int,
    val changedBits: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun render(composer: l1.j_2, flags: Int) {
        val kind = this.kind
        val u = changed
        when (kind) {
            0 -> {
                // changed gets its lowest bit set before H, so 6 becomes 7 and 7 stays 7;
                // changedBits is passed through unchanged.
                SectionComposables.SectionBlock(modifier, state, size, composer, h1_2.H(u or 1), changedBits)
                return
            }

            else -> {
                ProductComposables.ProductSectionBlock(modifier, state, size, composer, h1_2.H(u or 1), changedBits)
                return
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                render(composer as l1.j_2, (changed as Number).toInt())
                return unit
            }

            else -> {
                render(composer as l1.j_2, (changed as Number).toInt())
                return unit
            }
        }
    }

}
