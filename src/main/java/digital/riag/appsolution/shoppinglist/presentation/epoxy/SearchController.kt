/*
 * Turns a list of search items into Epoxy models. Product items become item models, and the
 * results header and the empty item become header models. Any other item type adds nothing. Each
 * time the items are assigned, the models are built again.
 */
package digital.riag.appsolution.shoppinglist.presentation.epoxy

import android.content.Context

import cz.penny.app.R

import com.airbnb.epoxy.EpoxyController

import app.shared.core.shopping.model.search.SearchItem
import app.shared.core.shopping.presentation.epoxy.models.SearchHeaderModel
import app.shared.core.shopping.presentation.epoxy.models.SearchItemModel

class SearchController(val context: Context) : EpoxyController() {

    /**
     * Each assignment schedules a new model build from the assigned list.
     */
    var items: List<SearchItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The position index is used only for items that lack a stable id.
        items.forEachIndexed { index, it ->
            if (it is SearchItem.ProductItem) {
                SearchItemModel().apply {
                    // Items without a stable id take an id from their position in the list.
                    if (it.hasStableId) id(it.hashCode()) else id("unstable", index.toLong())
                    item(it)
                }.also { add(it) }
            } else if (it is SearchItem.ResultsHeader) {
                // Every results header gets the same id, the hash of its localized title.
                val title = context.getString(R.string.ShoppingList_Results)
                SearchHeaderModel().apply {
                    id(title.hashCode())
                    title(title)
                }.also { add(it) }
            } else if (it is SearchItem.EmptyItem) {
                val title = "Todo empty view"
                SearchHeaderModel().apply {
                    id(title)
                    title(title)
                }.also { add(it) }
            }
        }
    }
}
