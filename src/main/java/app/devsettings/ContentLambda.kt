/*
 * Serves three lambdas that share one captured content function and are told apart by variant.
 * Variant 0 is pure data work. Variants 1 and 2 both go through renderContent, which switches on
 * variant again. The top bar branch builds a new variant 1 instance as its navigation icon, so the
 * same content function reaches the back button's click action.
 */
package app.devsettings

import app.actions.ActionLambda
import app.topbar.TopBarContent
import app.topbar.TopBarLambda
import h1.t2_2
import l1.j3_2
import app.devsettings.d_2
import app.devsettings.v_2

// Variant 0 maps an item scope to its span, variant 1 draws the back button, any other variant draws the top bar.
class ContentLambda(
    val variant: Int,
    val content: (Any?) -> Any?,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (variant) {
            0 -> {
                val itemScope = p1 as v_2
                (p2 as Number).toInt()
                // Whatever content returns must be a d_2, or the cast throws. Its field a is
                // rewrapped in a fresh d_2.
                val packedSpan = (content(itemScope) as d_2).a
                d_2(packedSpan)
            }
            1 -> {
                renderContent(p1 as l1.j_2, (p2 as Number).toInt())
                Unit
            }
            else -> {
                renderContent(p1 as l1.j_2, (p2 as Number).toInt())
                Unit
            }
        }
    }

    private fun renderContent(composer: l1.j_2, changed: Int) {
        when (variant) {
            1 -> {
                // The skip test keeps bits 0, 1 and 3 of changed. For example, changed 2 gives 2
                // and may skip, but 3 gives 3 and always renders. Skipping also needs B() to
                // return true, after which U() is called and nothing is drawn.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as l1.z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val composerImpl = composer as l1.z_2
                // a0 with a fixed key and the t(false) call below bracket the remembered click
                // lambda, so those two calls must stay paired.
                composerImpl.a0(1324815669)
                val contentChanged = composerImpl.h(content)
                var onClick = composerImpl.E()
                // The stored click action is reused across recompositions. A new ActionLambda(3,
                // content) is built and stored with m0 only when content changed or nothing was
                // stored yet, which is when E() returns the l1.i_2.q marker.
                if (contentChanged || onClick == l1.i_2.q) {
                    onClick = ActionLambda(3, content)
                    composerImpl.m0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                composerImpl.t(false)
                // The button receives the cached action, a modifier made from x1.m_2.c and
                // TopBarLambda.semantics, and TopBarContent.backIcon, plus the fixed flags 24576
                // and 12.
                t2_2.a(
                    onClickAction,
                    v2.l_2.a(x1.m_2.c, false, TopBarLambda.semantics),
                    false,
                    null,
                    TopBarContent.backIcon,
                    composerImpl,
                    24576,
                    12,
                )
            }
            else -> {
                // This is the same skip test as in the back button branch.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as l1.z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val title = TopBarContent.title
                // The navigation slot is a variant 1 ContentLambda wrapped by c6.j0_2.h0 under a
                // fixed key.
                val navigationIcon = c6.j0_2.h0(composer, 1640742065, ContentLambda(1, content))
                val actions = TopBarContent.actions
                // The composition local is read twice, once for a() and once for c() of the
                // h1.m0_2 it yields, and both values are passed as arguments.
                val colorsLocal: j3_2 = h1.o0_2.a
                val composerImpl = composer as l1.z_2
                h1.e0_2.b(
                    title,
                    null,
                    navigationIcon,
                    actions,
                    (composerImpl.l(colorsLocal) as h1.m0_2).a(),
                    (composerImpl.l(colorsLocal) as h1.m0_2).c(),
                    0,
                    composer,
                    1576326,
                    2,
                )
            }
        }
    }
}
