/*
 * Recomposes one of eight screen pieces picked by mode, casting the two untyped captured values to
 * whatever that branch needs. The pieces are a headline with description, three developer-settings
 * sections, an option row, a shopping list menu, a list state effect and a consent dialog. Only
 * the code that builds the object keeps mode matched to the types of first and second. A mismatch
 * fails with ClassCastException at render time, not at construction. Every branch passes the
 * captured changed with bit 0 set and ignores changedFlags. Any mode outside 0 to 6, negative ones
 * included, shows the consent dialog.
 */
package app.content3

import app.consent.DisplayConsentDialogViewModel
import app.content2.LoyaltyHeader
import app.options.OptionItem
import app.reflect.StateCollectors
import app.shopping.ItemGroupCard
import app.shopping.ShoppingListActivity
import app.sync.SyncSetting
import app.ui.AppHelpers
import app.widgets.OptionViews
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import e1.h1_2
import kotlin.jvm.internal.Lambda

internal class SwitchableComposable(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val mode: Int,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    fun render(composer: l1.j_2, changedFlags: Int) {
        when (mode) {
            0 -> AppHelpers.displayHeadlineWithDescription(
                first as w0.c1_2,
                second as LoyaltyHeader,
                composer,
                h1_2.H(changed or 1),
            )
            // Modes 1 to 3 call members on first, so for these modes first must be a
            // DeveloperSettingsActivity.
            1 -> (first as DeveloperSettingsActivity).SyncSettingItem(
                second as SyncSetting,
                composer,
                h1_2.H(changed or 1),
            )
            // A cast to a function type checks only that second is a two-argument function. Wrong
            // parameter types show up only when SettingsScreen calls it.
            2 -> (first as DeveloperSettingsActivity).SettingsScreen(
                second as (l1.j_2, Int) -> Unit,
                composer,
                h1_2.H(changed or 1),
            )
            3 -> (first as DeveloperSettingsActivity).SettingsContent(
                second as w0.u0_2,
                composer,
                h1_2.H(changed or 1),
            )
            // As with mode 2, the cast to (Any?) -> Unit checks only the arity, not the parameter
            // type.
            4 -> OptionViews.OptionRow(
                first as OptionItem,
                second as (Any?) -> Unit,
                composer,
                h1_2.H(changed or 1),
            )
            5 -> AppHelpers.shoppingListMenu(
                first as ItemGroupCard,
                second as () -> Unit,
                composer,
                h1_2.H(changed or 1),
            )
            6 -> AppHelpers.listStateEffect(
                first as ShoppingListActivity,
                second as () -> Unit,
                composer,
                h1_2.H(changed or 1),
            )
            else -> StateCollectors.consentDialog(
                first as DisplayConsentDialogViewModel,
                second as () -> Unit,
                composer,
                h1_2.H(changed or 1),
            )
        }
    }

    override fun invoke(composer: l1.j_2, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
