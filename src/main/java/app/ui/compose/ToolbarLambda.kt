/*
 * Draws toolbar content for a composer: kind 0 draws a text element with the category view title
 * string in the theme's primary text color, and any other kind draws an icon element labelled with
 * the up-description string. Both branches read the change flags before drawing.
 */
package app.ui.compose

import app.theme.AppTheme
import cz.penny.app.R
import kotlin.jvm.internal.Lambda
import l1.j_2
import l1.z_2

/**
 * Toolbar content: kind 0 shows the category view title, every other kind the "up" navigation icon.
 */
class ToolbarLambda(
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {


    fun render(composer: j_2, changed: Int) {
        when (kind) {
            0 -> {
                // When changed & 0xb equals 2 the call may end early: if the composer's B returns
                // true, U is called and nothing is drawn.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                h1.a7_2.b(
                    nm.a0_2.O(R.string.ShoppingList_CategoryViewTitle, composer),
                    null,
                    AppTheme.currentColors(composer).primaryText, 0L, null, c3.d0_2.y, null, 0L,
                    null, null,
                    0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131034,
                )
            }
            else -> {
                // This is the same early exit as in kind 0.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                h1.w2_2.b(
                    k6.g_2.z(),
                    nm.a0_2.O(R.string.abc_action_bar_up_description, composer),
                    0L,
                    composer, 0, 12,
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) = render(p1 as j_2, (p2 as Number).toInt())

    /**
     * Each instance holds only kind, so one shared object per kind serves every caller.
     */
    companion object {
        @JvmField
        val backInstance = ToolbarLambda(1)

        @JvmField
        val titleInstance = ToolbarLambda(0)
    }
}
