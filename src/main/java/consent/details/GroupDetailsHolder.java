/*
 * Holds direct references to the child views of one group detail row in a RecyclerView list, so
 * binding code can read and set them without searching the view tree again. The constructor looks
 * up each view by resource id in the row's inflated view and keeps it in a final field.
 */
package consent.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cz.penny.app.R;

public final class GroupDetailsHolder extends RecyclerView.ViewHolder {
    public final TextView subGroupName;
    public final TextView vendorCount;
    public final TextView description;
    public final TextView iabIllustration;
    public final SwitchCompat consentToggle;
    public final SwitchCompat legitIntToggle;
    public final TextView consentText;
    public final TextView legitIntText;
    public final TextView alwaysActiveChild;
    public final TextView alwaysActiveNonIab;
    /**
     * ParentStatusClickListener reads this switch for any kind other than 0, and reads
     * consentToggle for kind 0.
     */
    public final SwitchCompat consentToggleNonIab;
    public final View divider;
    public final LinearLayout groupNameLayout;

    /**
     * A lookup returns null when the row has no view with that id, which leaves the field null; an
     * id bound to a view of another type makes the cast throw ClassCastException.
     */
    public GroupDetailsHolder(View view) {
        super(view);
        this.subGroupName = (TextView) view.findViewById(R.id.sub_group_name);
        this.vendorCount = (TextView) view.findViewById(R.id.pc_details_group_vendor_count);
        this.description = (TextView) view.findViewById(R.id.sub_group_desc);
        this.iabIllustration = (TextView) view.findViewById(R.id.view_iab_illustration);
        this.consentToggle = (SwitchCompat) view.findViewById(R.id.consent_toggle);
        this.legitIntToggle = (SwitchCompat) view.findViewById(R.id.legitInt_toggle);
        this.consentText = (TextView) view.findViewById(R.id.tv_consent);
        this.legitIntText = (TextView) view.findViewById(R.id.tv_legit_Int);
        this.alwaysActiveChild = (TextView) view.findViewById(R.id.alwaysActiveTextChild);
        this.alwaysActiveNonIab = (TextView) view.findViewById(R.id.alwaysActiveText_non_iab);
        this.consentToggleNonIab = (SwitchCompat) view.findViewById(R.id.consent_toggle_non_iab);
        this.divider = view.findViewById(R.id.item_divider);
        this.groupNameLayout = (LinearLayout) view.findViewById(R.id.group_name_layout);
    }
}
