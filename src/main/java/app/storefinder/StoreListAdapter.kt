/*
 * Lists stores in a RecyclerView, where each row is a StoreListItemView drawn from its store, the
 * shared config and one clock reading. submitList replaces the stores and config together and
 * reads the time from Settings, so every row is judged against the same moment. It must run before
 * any row is bound, because binding needs the config.
 */
package app.storefinder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storefinder.config.Settings
import app.ui2.ItemViewHolder
import app.storefinder.StoreListItemView
import info.body.StorefinderConfig
import java.time.LocalDateTime

class StoreListAdapter(
    val listener: StoreListListener,
    private val showDirectionsButton: Boolean,
    private val selectionHandler: Settings,
) : RecyclerView.Adapter<ItemViewHolder>() {

    var stores: List<StoreUiModel> = emptyList()
    var config: StorefinderConfig? = null
    var currentTime: LocalDateTime = LocalDateTime.now()

    /**
     * Shows these stores with the config they were loaded with, at the current time.
     */
    fun submitList(stores: List<StoreUiModel>, config: StorefinderConfig) {
        this.stores = stores
        this.config = config
        currentTime = selectionHandler.now()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = stores.size

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val itemView = viewHolder.itemView as StoreListItemView
        val store = stores[position].store
        val currentTime = currentTime
        val config = config!!
        itemView.bind(store, currentTime, config, showDirectionsButton)
        // The click reports the whole StoreUiModel, including its selection, rather than only the
        // store.
        itemView.setOnClickListener { listener.showStoreDetails(stores[position]) }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ItemViewHolder {
        val view = StoreListItemView(parent.context)
        return ItemViewHolder(view)
    }


}
