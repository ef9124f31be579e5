package shoppinglist.fragment

import androidx.compose.ui.text.input.TextFieldValue
import search.SearchItem
import textinput.ContentProvider

/**
 * Written for the build (the tree names it but lacks it): what the shopping-list search screen
 * shows, with its actions. items is empty while nothing is typed; then the screen offers the
 * config's searchSuggestions. Otherwise items holds the config's category items that contain the
 * typed text, and the typed text itself last, each with the quantity already on the list.
 */
class ShoppingListUiState(
    val input: ContentProvider,
    val searchSuggestions: List<String>,
    val items: List<SearchItem>,
    val onQuantityUpdate: (SearchItem, Int) -> Unit,
    val onQueryChange: (TextFieldValue) -> Unit,
    val backPressed: () -> Unit,
    val onSuggestionClick: (String) -> Unit,
)
