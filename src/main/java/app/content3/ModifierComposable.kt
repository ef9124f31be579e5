/*
 * Recomposes one of three AppHelpers renderers for the captured header, chosen by mode: 0 calls
 * renderDivider, 1 calls renderPointsItem, and any other value calls renderPointsValue.
 */
package app.content3

import app.content2.LoyaltyLoggedInHeader
import app.ui.AppHelpers
import e1.h1_2
import kotlin.jvm.internal.Lambda

internal class ModifierComposable(
    private val modifier: LoyaltyLoggedInHeader,
    private val changed: Int,
    private val mode: Int,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    /**
     * changedFlags is not read. Each branch passes the captured changed with bit 0 set through
     * h1_2.H, so 4 becomes 5.
     */
    fun render(composer: l1.j_2, changedFlags: Int) {
        when (mode) {
            0 -> AppHelpers.renderDivider(modifier, composer, h1_2.H(changed or 1))
            1 -> AppHelpers.renderPointsItem(modifier, composer, h1_2.H(changed or 1))
            else -> AppHelpers.renderPointsValue(modifier, composer, h1_2.H(changed or 1))
        }
    }

    override fun invoke(composer: l1.j_2, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
