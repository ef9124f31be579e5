/*
 * Captures a PageState, a modifier, a callback, longs, floats and an optional shape, and when
 * invoked hands them with the composer to AppHelpers.pagerLayout; the incoming int is ignored.
 */
package app.cart

import a1.PageState
import c2.ShapeModel
import e1.EffectFactory
import app.ui.AppHelpers
import kotlin.jvm.internal.Lambda
import l1.Composer
import x1.Modifier
import xj.Function1
import xj.SuspendFunction

class SearchBarLambda(
    val title: PageState,
    val query: Modifier,
    val changed: Int,
    val query2: Function1<*, *>,
    val breadcrumb1: Long,
    val emailRecord: Long,
    val breadcrumb2: Float,
    val breadcrumb3: Float,
    val breadcrumb4: Float,
    val alignment: ShapeModel?,
    val paddingTop: Int,
    val changed2: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // Fields go out in constructor order with two exceptions: paddingTop becomes the flags
        // with bit 0 set, so 2 becomes 3, and changed2 is passed last.
        AppHelpers.pagerLayout(
            title,
            query,
            changed,
            query2,
            breadcrumb1,
            emailRecord,
            breadcrumb2,
            breadcrumb3,
            breadcrumb4,
            alignment,
            c,
            EffectFactory.updateChangedFlags(paddingTop or 0b1),
            changed2,
        )
    }
}
