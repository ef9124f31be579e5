/*
 * Handles a click on a consent toggle row by sending the row's checkbox state to the consent
 * manager and recording the result on the backing item. Each listener captures its adapter, view
 * holder, list position and a mode when it is created. On click it reads the checkbox and looks up
 * the PurposeItem at that position in the adapter's items. Mode 0 makes a per-item update and
 * every other mode makes a group update, and either way the item's consentStatus is then set to
 * match.
 */
package consent.details;

import android.view.View;

import model.PurposeItem;
import consent.sdk.ConsentManager;

import java.util.List;
import java.util.Objects;

public final class ConsentToggleListener implements View.OnClickListener {

    /**
     * 0 selects the per-item update path; any other value selects the group path.
     */
    public final int mode;
    public final ConsentListAdapter owner;
    public final ToggleViewHolder viewHolder;
    /**
     * Fixed at construction, so it indexes owner.items as the list stood when the listener was
     * made.
     */
    public final int position;

    public ConsentToggleListener(ConsentListAdapter owner,
                                ToggleViewHolder viewHolder,
                                int position,
                                int mode) {
        this.mode = mode;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ToggleViewHolder holder = this.viewHolder;
        ConsentListAdapter owner = this.owner;
        int pos = this.position;

        switch (mode) {
            case 0:
                // Throws NullPointerException here if the owner is null, before any state is read
                // or sent.
                owner.getClass();
                boolean isChecked = holder.checkBox.isChecked();
                ConsentManager manager = owner.consentManager;
                List list = owner.items;

                // A checked box sends true and marks the item OPT_IN; an unchecked box sends false
                // and marks it OPT_OUT, so the stored status matches what the manager was just
                // told.
                if (isChecked) {
                    String topic1 = ((PurposeItem) list.get(pos)).parentId;
                    String topic2 = ((PurposeItem) list.get(pos)).id;
                    // A null id throws before the manager is called, so neither the manager nor
                    // consentStatus changes.
                    Objects.requireNonNull(topic2);
                    manager.updateConsent(topic1, topic2, true);
                    ((PurposeItem) list.get(pos)).consentStatus = "OPT_IN";
                } else {
                    String topic1 = ((PurposeItem) list.get(pos)).parentId;
                    String topic2 = ((PurposeItem) list.get(pos)).id;
                    Objects.requireNonNull(topic2);
                    manager.updateConsent(topic1, topic2, false);
                    ((PurposeItem) list.get(pos)).consentStatus = "OPT_OUT";
                }
                break;

            default:
                owner.getClass();
                isChecked = holder.checkBox.isChecked();
                manager = owner.consentManager;
                list = owner.items;

                // The group path passes the item's group type, group id and own id, and does not
                // use the parent id.
                if (isChecked) {
                    manager.updateGroupConsent(
                            ((PurposeItem) list.get(pos)).groupType,
                            ((PurposeItem) list.get(pos)).groupId,
                            ((PurposeItem) list.get(pos)).id,
                            true);
                    ((PurposeItem) list.get(pos)).consentStatus = "OPT_IN";
                } else {
                    manager.updateGroupConsent(
                            ((PurposeItem) list.get(pos)).groupType,
                            ((PurposeItem) list.get(pos)).groupId,
                            ((PurposeItem) list.get(pos)).id,
                            false);
                    ((PurposeItem) list.get(pos)).consentStatus = "OPT_OUT";
                }
                break;
        }
    }
}
