/*
 * Maps a numeric mode to one of the article list's actions, as a no-argument function the screen
 * can call. Modes 0 to 5 run a side effect through perform and return Unit. Mode 6 returns a
 * dialog builder that is not yet shown. Any other mode returns the map from sorting option to its
 * display label. ArticleListContent uses modes 0, 1, 2, 3 and 5 from its buttons and its
 * end-of-list effect.
 */
package app.articles

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import digital.riag.appsolution.models.response.SortingOption
import app.dsl.IntentExtras
import tracking.trackAction
import cz.penny.app.R
import kotlinx.coroutines.launch

internal class ArticleListAction(
    private val mode: Int,
    private val fragment: ComposeFragment
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            // perform returns Unit, so each of these modes yields Unit to the caller.
            0, 1, 2, 3, 4, 5 -> {
                perform()
            }

            // Only a title and a cancel button that dismisses with no listener are set. The sort
            // items are left to the caller, and nothing is shown here.
            6 -> {
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(R.string.ArticleList_SortBy_PopupTitle)
                    setNegativeButton(R.string.cancel, null)
                }
            }

            else -> {
                // Every mode above 6, and any negative mode, lands here. mapOf keeps insertion
                // order, so the options keep this order. The labels are read from resources on
                // each call.
                mapOf(
                    Pair(SortingOption.RELEVANCE, fragment.getString(R.string.ArticleList_SortBy_Recommended)),
                    Pair(SortingOption.PRICE_ASC, fragment.getString(R.string.ArticleList_SortBy_PriceCheapestFirst)),
                    Pair(SortingOption.PRICE_DESC, fragment.getString(R.string.ArticleList_SortBy_PriceExpensiveFirst)),
                    Pair(SortingOption.NAME_ASC, fragment.getString(R.string.ArticleList_SortBy_NameAToZ)),
                    Pair(SortingOption.NAME_DESC, fragment.getString(R.string.ArticleList_SortBy_NameZToA)),
                    Pair(SortingOption.MOST_BOUGHT, fragment.getString(R.string.Sorting_Frequency_Label)),
                    Pair(SortingOption.LAST_ADDED, fragment.getString(R.string.Sorting_Recently_Label))
                )
            }
        }
    }

    /**
     * invoke only calls this for 0 to 5, so the else branch below is reached by mode 5.
     */
    private fun perform() {
        when (mode) {
            0 -> {
                val context: Context = fragment.requireActivity()
                val extras = IntentExtras.LOGIN_OR_BILLING
                // Starts the login activity by explicit class name inside this app's own package.
                val intent =  Intent("android.intent.action.VIEW").setClassName(
                    context.getPackageName(),
                    "digital.riag.appsolution.loginint.presentation.LoginIntActivity",
                )
                // The LOGIN_OR_BILLING extras are applied to the intent before it is started, so
                // they go with it.
                extras(intent)
                context.startActivity(intent)
            }

            1 -> {
                fragment.refresh()
            }

            2 -> {
                trackAction(
                    "content:articlelist:sort",
                    "content",
                    emptyMap()
                )
                // Shows whatever the fragment's builder holds at this moment, so the sort items
                // must already be set on it. The sort button in ArticleListContent sets them just
                // before calling this mode.
                fragment.dialogBuilder.value.create().show()
            }

            3 -> {
                // Mode 3 reloads with true. Mode 4 differs by resetting filters first and passing
                // false.
                fragment.viewModel.reloadArticles(true)
            }

            4 -> {
                // Filters are reset before the reload starts, so the reload runs with none set.
                ArticleListViewModel.resetFilters(fragment.viewModel)
                fragment.viewModel.reloadArticles(false)
            }

            else -> {
                // Launched in the view model's scope, so the load is tied to the view model, not
                // to the composable that asked for it.
                fragment.viewModel.viewModelScope.launch {
                    RefreshCoroutine(fragment.viewModel).run()
                }
            }
        }
    }
}
