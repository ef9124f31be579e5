/*
 * Draws the shopping-list search from a state flow: a progress indicator until the first state
 * arrives, then a back button and a single-line search field above a lazy list. With no result
 * items, the list shows the search suggestions, and tapping one makes it the query. Otherwise it
 * shows a results heading and one row per item. Every tap only calls one of the state's callbacks
 * with new values, so the screen keeps no state of its own and redraws each time the flow emits.
 */
package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.penny.app.R
import kotlinx.coroutines.flow.StateFlow
import shoppinglist.fragment.ShoppingListUiState

/**
 * Written for the build (the tree names it but lacks it): the shopping-list search screen. A back
 * arrow and the search field on top; below it the config's search suggestions while nothing is
 * typed, otherwise the matching items and the typed text, each with its quantity on the list.
 * Tapping an item puts one more of it on the list; "−" takes one off (0 removes it).
 */
object ShoppingListScreen {
    @Composable
    fun show(screenState: StateFlow<ShoppingListUiState?>) {
        // Collecting as state recomposes this function on each emission. The flow starts at null,
        // which the check below turns into a spinner.
        val state = screenState.collectAsState().value
        if (state == null) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            return
        }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Back is only forwarded to the state's callback; this screen does not navigate by
                // itself.
                IconButton(onClick = state.backPressed) {
                    Icon(Icons.Filled.ArrowBack, stringResource(R.string.ShoppingList_SearchBack))
                }
                // The field shows the state's stored TextFieldValue, so the text and cursor change
                // only when onQueryChange leads to a new state.
                TextField(
                    value = state.input.searchQuery,
                    onValueChange = state.onQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(R.string.ShoppingList_SearchPlaceholder)) },
                    singleLine = true,
                )
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // An empty result list stands for an empty query, and then the config's
                // suggestions are offered instead of results.
                if (state.items.isEmpty()) {
                    items(state.searchSuggestions) { suggestion ->
                        Text(suggestion, Modifier.fillMaxWidth().clickable { state.onSuggestionClick(suggestion) }.padding(16.dp))
                    }
                } else {
                    item { Text(stringResource(R.string.ShoppingList_Results), Modifier.padding(16.dp)) }
                    // Tapping anywhere on a row asks for one more than the listed quantity. An
                    // item at 0 goes to 1, and one at 2 goes to 3.
                    items(state.items) { item ->
                        Row(
                            Modifier.fillMaxWidth().clickable { state.onQuantityUpdate(item, item.quantity + 1) }.padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(Modifier.weight(1f).padding(vertical = 12.dp)) {
                                Text(item.text)
                                // An item with an empty category, such as the typed entry, shows
                                // only its text.
                                if (item.category.isNotEmpty()) Text(item.category)
                            }
                            // The minus button and the count appear only for items already on the
                            // list. Pressing minus at 1 asks for 0, which removes the item.
                            if (item.quantity > 0) {
                                TextButton(onClick = { state.onQuantityUpdate(item, item.quantity - 1) }) { Text("−") }
                                Text(item.quantity.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}
