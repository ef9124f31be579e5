package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.a2_2;

/**
 * Adds no fields or behaviour; it only passes the item view to the superclass.
 */
public final class ItemViewHolder extends a2_2 {
    public ItemViewHolder(View view) {
        super(view);
    }
}
