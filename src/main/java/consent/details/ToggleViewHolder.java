/*
 * Holds a list row's checkbox and radio button, which the constructor leaves unset for the binding
 * code to assign.
 */
package consent.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public RadioButton radioButton;

    public ToggleViewHolder(View view) {
        super(view);
    }
}
