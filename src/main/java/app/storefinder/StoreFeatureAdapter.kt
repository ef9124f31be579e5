/*
 * Shows a row of store feature icons in a RecyclerView, with one inflated view_store_feature view
 * for each drawable id in features.
 */
package app.storefinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ItemViewHolder
import android.widget.ImageView
import cz.penny.app.R

class StoreFeatureAdapter(
    /**
     * Drawable resource ids, one per feature shown.
     */
    var features: List<Int>,
) : RecyclerView.Adapter<ItemViewHolder>() {
    override fun getItemCount(): Int = features.size

    /**
     * The inflated root view must be an ImageView for this cast, so binding only sets the drawable
     * for this position.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        (viewHolder.itemView as ImageView).setImageResource(features[position])
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_store_feature, parent, false)
        return ItemViewHolder(view)
    }


}
