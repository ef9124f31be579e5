package app.ui.compose

import app.repository.CollapseCheckedHeader
import app.ui.AppHelpers
import e1.h1_2
import kotlin.jvm.internal.Lambda
import l1.j_2
import shoppinglist.components.ShoppingListComponents
import search.Category

/**
 * Composable lambda that renders [item]: kind 0 as a category header, every other kind
 * as a collapsible checked-items header.
 */
class ErrorLambda(
    private val changed: Int,
    private val kind: Int,
    private val item: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {


    /**
     * changedFlags is unused; the captured changed value goes to h1_2.H with bit 0 set.
     */
    fun render(composer: j_2, changedFlags: Int) {
        when (kind) {
            // item must match kind: a Category for 0, otherwise a CollapseCheckedHeader, or the
            // cast throws.
            0 -> ShoppingListComponents.CategoryHeader(item as Category, composer, h1_2.H(changed or 1))
            else -> AppHelpers.MarkedToggleRow(item as CollapseCheckedHeader, composer, h1_2.H(changed or 1))
        }
    }

    override fun invoke(p1: Any?, p2: Any?) = render(p1 as j_2, (p2 as Number).toInt())

}
