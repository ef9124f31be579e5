/*
 * Runs a status update with views and state captured when it was built. The step in StatusState
 * picks the path. Below step 12 it only logs event 3 on the controller. From step 12 up it may
 * refresh the controller, binds the status cards and texts to the state's text and configuration,
 * and sets the status icon to a tick. The confirmed flag it reads on ConsentHelper is set by the
 * click handlers in MultiClickListener, so a click before this runs decides whether the refresh
 * happens.
 */
package app.consent.listeners;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import controller.ConsentControllerImpl;

import cz.penny.app.R;

public final class ConsentStatusRunnable implements Runnable {
    public final ConsentHelper owner;
    public final ConsentControllerImpl controller;
    public final StatusState state;
    public final CardView bannerCard;
    public final CardView detailsCard;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Button actionButton;
    public final ImageView iconView;
    public final ImageView statusIcon;
    public final OTConfiguration configuration;

    public ConsentStatusRunnable(ConsentHelper owner, StatusState state, ConsentControllerImpl controller, CardView bannerCard, CardView detailsCard, TextView titleText, TextView descriptionText, Button actionButton, ImageView iconView, ImageView statusIcon, OTConfiguration configuration) {
        this.owner = owner;
        this.state = state;
        this.controller = controller;
        this.bannerCard = bannerCard;
        this.detailsCard = detailsCard;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.statusIcon = statusIcon;
        this.configuration = configuration;
    }

    @Override
    public final void run() {
        CardView bannerCard = this.bannerCard;
        CardView detailsCard = this.detailsCard;
        TextView titleText = this.titleText;
        TextView descriptionText = this.descriptionText;
        Button actionButton = this.actionButton;
        ImageView iconView = this.iconView;
        ImageView statusIcon = this.statusIcon;
        OTConfiguration configuration = this.configuration;
        ConsentHelper owner = this.owner;
        // Dereferencing owner makes a null owner fail here with NullPointerException, before the
        // controller is used or any view is touched.
        owner.getClass();
        StatusState state = this.state;
        int step = state.step;
        ConsentControllerImpl controller = this.controller;
        // Steps 0 to 11 only log. Step 12 or higher binds; for example step 11 logs event 3 and
        // leaves the views alone, while step 12 updates them.
        if (step < 12) {
            controller.logEvent(3);
        } else {
            // The refresh only happens once a click handler has set confirmed on the same helper;
            // an unconfirmed helper still gets its views bound.
            if (owner.confirmed) {
                controller.refreshState();
            }
            ConsentHelper.bindStatusViews(bannerCard, detailsCard, titleText, descriptionText, actionButton, iconView, statusIcon, state.text, configuration);
            // This runs after bindStatusViews, so the tick is what statusIcon shows, whatever
            // image the bind step left on it.
            statusIcon.setImageResource(R.drawable.ot_notif_tick);
        }
    }
}
