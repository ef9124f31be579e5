/*
 * Provides two nested composable bodies, chosen by index. A non-zero index applies AppTheme and
 * places an index-0 instance inside it. Index 0 draws the shopping list screen, collects the
 * navigation state and runs a navigation effect when that state is non-null. Both bodies skip
 * their work when the composer reports nothing changed.
 */
package shoppinglist.fragment

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.theme.AppTheme
import listeners.ViewClickListener
import screen.ShoppingListScreen
import state.StateSupport
import support.ComposeSupport

class ComposeContentLambda(
    private val index: Int,
    private val fragment: ShoppingListFragment,
    private val composeView: ComposeView,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        if (index == 0) {
            if ((changed and 0xb) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val value = fragment.viewModel
            // An ActivityOrFactoryProvider with index 0 hands the screen the fragment's activity.
            ShoppingListScreen.show(value.screenState, ActivityOrFactoryProvider(fragment, 0), composer, 8)
            val navigationState = StateSupport.collectAsState(fragment.viewModel.navigation, null, null, composer, 2)
            val navigation = navigationState.value as NavigationState?
            if (navigation != null) {
                StateSupport.navigationEffect(navigation, composer, 8)
            }
            // The click listener is set again on every run of this body and gets the collected
            // navigation state.
            composeView.setOnClickListener(ViewClickListener(composeView, fragment, navigationState, 2))
        } else {
            if ((changed and 0xb) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The themed content is a fresh index-0 instance over the same fragment and view.
            AppTheme.provide(
                false,
                ComposeSupport.composableLambda(composer, -318967451, ComposeContentLambda(0, fragment, composeView)),
                composer,
                48,
                1,
            )
        }
    }
}
