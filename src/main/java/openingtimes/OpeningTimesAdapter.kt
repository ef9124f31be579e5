/*
 * OpeningTimesAdapter shows a store's opening times in a RecyclerView, one row per entry.
 * Assigning openingTimes replaces the whole list and redraws every row. Each row inflates
 * view_store_opening_time and fills a weekday name and an hours line.
 */
package openingtimes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreOpeningTime
import app.storefinder.StoreTimeUtils
import app.ui2.ItemViewHolder
import cz.penny.app.R

/**
 * Lists a store's opening times, one row a window: the localized weekday and its hours.
 */
class OpeningTimesAdapter : RecyclerView.Adapter<ItemViewHolder>() {
    var openingTimes: List<StoreOpeningTime> = emptyList()
        set(value) {
            field = value
            // No diff is computed, so every visible row is rebound after any assignment.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = openingTimes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_store_opening_time, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val openingTime = openingTimes[position]
        val context = holder.itemView.context
        // The !! throws if the inflated layout has no view with this id.
        holder.itemView.findViewById<TextView>(R.id.openingDay)!!.text =
            StoreTimeUtils.localizedWeekday(context, openingTime.dayOfWeek)
        // opens and closes fill the format string's arguments in that order.
        holder.itemView.findViewById<TextView>(R.id.openingHours)!!.text =
            context.getString(R.string.storefinder_opening_hours, openingTime.opens, openingTime.closes)
    }
}
