package app.ui.compose

import e1.h1_2
import kotlin.jvm.internal.Lambda
import l1.j_2
import shoppinglist.components.ShoppingListComponents
import shoppinglist.ui.BannerController

/**
 * Composable lambda that renders the banner of [composer] with the [content] and [onClick]
 * callbacks. [kind] 0 uses [ShoppingListComponents.Banner], every other kind
 * [ShoppingListComponents.CompactBanner].
 */
class ContentLambda(
    private val composer: BannerController,
    private val content: () -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * changedFlags is ignored; the captured changed value goes to h1_2.H with bit 0 set.
     */
    fun render(currentComposer: j_2, changedFlags: Int) {
        when (kind) {
            0 -> ShoppingListComponents.Banner(composer, content, onClick, currentComposer, h1_2.H(changed or 1))
            else -> ShoppingListComponents.CompactBanner(composer, content, onClick, currentComposer, h1_2.H(changed or 1))
        }
    }

    /**
     * p1 must be a j_2 and p2 a Number, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?) = render(p1 as j_2, (p2 as Number).toInt())

}
