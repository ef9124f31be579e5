/*
 * Captures search and query state, a flag, a string, options and actions, and when invoked passes
 * them with the composer to SearchComponents.TextInputField, ignoring the incoming int.
 */
package app.cart

import e1.EffectFactory
import e1.InputActions
import e1.InputOptions
import app.ui3.SearchComponents
import kotlin.jvm.internal.Lambda
import l1.Composer
import v0.EmptyErrorHandler
import xj.SuspendFunction

class SearchBarStateLambda(
    val activeSearch: ActiveSearch?,
    val queryState: QueryState,
    val searching: Boolean,
    val paginationEnabled: String,
    val placeholder: InputOptions?,
    val emailLog: InputActions?,
    val emailRecord: EmptyErrorHandler?,
    val emailRecord2: Int,
    val changed: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // The first seven fields keep constructor order. emailRecord2 gets bit 0 set before
        // EffectFactory.updateChangedFlags, and changed is passed last. Nullable fields are
        // forwarded without checks.
        SearchComponents.TextInputField(
            activeSearch,
            queryState,
            searching,
            paginationEnabled,
            placeholder,
            emailLog,
            emailRecord,
            c,
            EffectFactory.updateChangedFlags(emailRecord2 or 0b1),
            changed,
        )
    }
}
