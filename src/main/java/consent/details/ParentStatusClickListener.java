/*
 * Handles a tap on a row's consent switch by passing that switch's checked state to the adapter's
 * updateParentStatus. It passes the row's Parent id and CustomGroupId along with the state, both
 * read from the adapter's groups JSON array at the stored position. The position, holder and
 * switch kind are fixed at construction, so a holder bound to a different row needs a new
 * listener.
 */
package consent.details;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import logging.Logger;

public final class ParentStatusClickListener implements View.OnClickListener {
    public final int kind;
    public final IllustrationHost adapter;
    public final int position;
    public final GroupDetailsHolder holder;

    /**
     * position indexes adapter.groups; getJSONObject throws JSONException when it is out of range,
     * and onClick catches and logs that.
     */
    public ParentStatusClickListener(IllustrationHost adapter, int position, GroupDetailsHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 reads the IAB consent toggle, any other kind the non-IAB one
        switch (this.kind) {
            case 0:
                IllustrationHost iabCookieSubGroupAdapter = this.adapter;
                JSONArray groups = iabCookieSubGroupAdapter.groups;
                try {
                    // getString throws JSONException when the row has no Parent, so
                    // updateParentStatus is skipped and the error is logged; a missing
                    // CustomGroupId becomes an empty string instead.
                    String parentId = groups.getJSONObject(this.position).getString("Parent");
                    String customGroupId = groups.getJSONObject(this.position).optString("CustomGroupId", "");
                    iabCookieSubGroupAdapter.updateParentStatus(parentId, customGroupId, this.holder.consentToggle.isChecked(), false);
                    return;
                } catch (JSONException e) {
                    Logger.log(e, new StringBuilder("Error while setting parent status "), "OTPCDetailsAdapter", 6);
                    return;
                }
            default:
                IllustrationHost iabCookieSubGroupAdapter2 = this.adapter;
                JSONArray groups2 = iabCookieSubGroupAdapter2.groups;
                try {
                    String parentId2 = groups2.getJSONObject(this.position).getString("Parent");
                    String customGroupId2 = groups2.getJSONObject(this.position).optString("CustomGroupId", "");
                    iabCookieSubGroupAdapter2.updateParentStatus(parentId2, customGroupId2, this.holder.consentToggleNonIab.isChecked(), false);
                    return;
                } catch (JSONException e2) {
                    Logger.log(e2, new StringBuilder("Error while setting parent status "), "OTPCDetailsAdapter", 6);
                    return;
                }
        }
    }
}
