package textinput

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Written for the build (the tree names it but lacks it): the shopping-list search's input, the
 * text and selection of its search field. ShoppingListPresenter holds it; the search state and
 * the delayed search event read its text.
 */
data class ContentProvider(val searchQuery: TextFieldValue = TextFieldValue(""))
