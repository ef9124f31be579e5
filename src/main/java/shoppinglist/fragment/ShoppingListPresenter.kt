package shoppinglist.fragment

import android.app.Activity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItem
import app.storage.ShoppingListConfigRepository
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import search.SearchItem
import textinput.ContentProvider

/**
 * Written for the build (the tree names it but lacks it): the model of the shopping-list search
 * (shoppinglist.fragment.ShoppingListFragment). It loads the list config (24 h cache), builds the
 * screen state from the typed text, the config and the list as the tree's ShoppingListMapper
 * (mode 1) does, and stores a picked quantity through upsertItem. Back is handed to the fragment
 * as an event that finishes the activity.
 */
class ShoppingListPresenter(
    val repo: ShoppingListRepository,
    configRepo: ShoppingListConfigRepository,
) : ViewModel() {
    val input = MutableStateFlow(ContentProvider())
    val config = MutableStateFlow<ShoppingListConfigDTO?>(null)
    private val mutableEvents = MutableLiveData<(Activity) -> Unit>()
    val events: LiveData<(Activity) -> Unit> = mutableEvents
    private var searchEvent: Job? = null

    val screenState: StateFlow<ShoppingListUiState?> =
        combine(input, config.filterNotNull(), repo.observeItems()) { input, config, list -> searchState(input, config, list) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch { loadConfig(configRepo, this@ShoppingListPresenter) }
    }

    /** A changed text restarts the delayed search event, so only the text typed last is tracked. */
    fun onQueryChanged(value: TextFieldValue) {
        val changed = value.text != input.value.searchQuery.text
        input.value = ContentProvider(value)
        if (changed) {
            searchEvent?.cancel()
            if (value.text.isNotBlank()) searchEvent = viewModelScope.launch { delayedSearchEvent(input.value) }
        }
    }

    /** A search suggestion is searched for as if typed, with the cursor at its end. */
    fun onSuggestionClicked(text: String) = onQueryChanged(TextFieldValue(text, TextRange(text.length)))

    /** Stores quantity for the item: it joins a matching entry, and 0 removes it. */
    fun onQuantityUpdate(item: SearchItem, quantity: Int) {
        viewModelScope.launch { upsertItem(repo, item, quantity) }
    }

    fun backPressed() {
        mutableEvents.value = FinishActivityAction
    }

    fun searchState(input: ContentProvider, config: ShoppingListConfigDTO, shoppingList: List<ShoppingListItem>): ShoppingListUiState {
        val query = input.searchQuery.text
        // A blank query gives an empty result list; suggestions are built only when text is typed.
        val items = if (query.isBlank()) emptyList() else {
            val suggestions = config.categories.flatMap { category ->
                category.items.map { text ->
                    // The first entry with this text in this category or without one gives the quantity.
                    val item = shoppingList.firstOrNull { it.text == text && (it.categoryName == category.name || it.categoryName == "") }
                    SearchItem(item?.quantity ?: 0, text, category.name, category.icon.url, true)
                }
            }
            // Suggestions containing the typed text (in any case), those with it nearer the start
            // first; the typed text itself is never among them, as it comes last on its own.
            val matching = suggestions.filter { it.text.indexOf(query, ignoreCase = true) >= 0 && it.text != query }
                .sortedBy { it.text.indexOf(query, ignoreCase = true) }
            // The typed entry's quantity comes from the first entry with the same text, whatever
            // its category or checked state.
            matching + SearchItem(shoppingList.firstOrNull { it.text == query }?.quantity ?: 0, query, "", null, false)
        }
        return ShoppingListUiState(
            input, config.searchSuggestions, items, ::onQuantityUpdate,
            ::onQueryChanged, ::backPressed, ::onSuggestionClicked,
        )
    }
}
