/*
 * Wraps a header row view for a RecyclerView list; the constructor never assigns its three view
 * fields, so they start null.
 */
package consent.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupHeaderHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView title;
    public TextView subtitle;

    public GroupHeaderHolder(View view) {
        super(view);
    }
}
