package shoppinglist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shoppinglist.data.ShoppingListRepository
import app.storage.ShoppingListConfigRepository
import digital.riag.appsolution.models.response.CategoryDTO
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.ApiSuccess
import search.SearchItem
import shoppinglist.fragment.upsertItem

/**
 * The categories screen's model: the list config's categories (fetched when the 24 h cache is
 * stale), and adding one of a category's items to the shopping list.
 */
class CategoryMenuViewModel(
    private val repo: ShoppingListRepository,
    private val configRepo: ShoppingListConfigRepository,
) : ViewModel() {
    private val _categories = MutableStateFlow<List<CategoryDTO>>(emptyList())
    val categories: StateFlow<List<CategoryDTO>> = _categories

    init {
        viewModelScope.launch {
            // Without a config (offline and nothing cached) no category is shown.
            val config = configRepo.loadConfigIfStale()
            if (config is ApiSuccess) _categories.value = (config.value as ShoppingListConfigDTO).categories
        }
    }

    /** Adds one of the item, in its category, as typing it would: an entry already listed is raised to it. */
    fun addItem(category: CategoryDTO, text: String) {
        viewModelScope.launch { upsertItem(repo, SearchItem(1, text, category.name, category.icon.url, false), 1) }
    }
}
