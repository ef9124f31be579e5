/*
 * Binds the five child views of the status layout, which has no root view of its own. inflate
 * merges the layout into the given parent, and bind then finds each child under that parent. The
 * binding's root is therefore the parent itself.
 */
package cz.penny.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.penny.app.R;

/**
 * View binding of layout view_status, a merge layout inflated into its StatusView parent.
 */
public final class ViewStatusBinding implements ViewBinding {
    private final View rootView;
    public final Button statusButton;
    public final ImageView statusImage;
    public final TextView statusMessage;
    public final Button statusSecondaryButton;
    public final TextView statusTitle;

    private ViewStatusBinding(View rootView, Button statusButton, ImageView statusImage, TextView statusMessage,
            Button statusSecondaryButton, TextView statusTitle) {
        this.rootView = rootView;
        this.statusButton = statusButton;
        this.statusImage = statusImage;
        this.statusMessage = statusMessage;
        this.statusSecondaryButton = statusSecondaryButton;
        this.statusTitle = statusTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewStatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so a null parent fails at once, with
        // the parameter name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent and no attach flag, the merged children are attached directly to parent,
        // where bind(parent) then finds them.
        inflater.inflate(R.layout.view_status, parent);
        return bind(parent);
    }

    public static ViewStatusBinding bind(View rootView) {
        // id is set before each lookup, so on failure it still holds the id of the first missing
        // view. The checks run in this order: button, image, message, secondary button, title.
        int id = R.id.statusButton;
        Button statusButton = ViewBindings.findChildViewById(rootView, id);
        if (statusButton != null) {
            id = R.id.statusImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage != null) {
                id = R.id.statusMessage;
                TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
                if (statusMessage != null) {
                    id = R.id.statusSecondaryButton;
                    Button statusSecondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (statusSecondaryButton != null) {
                        id = R.id.statusTitle;
                        TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
                        if (statusTitle != null) {
                            return new ViewStatusBinding(rootView, statusButton, statusImage, statusMessage,
                                    statusSecondaryButton, statusTitle);
                        }
                    }
                }
            }
        }
        // Example: if statusImage is absent, id is still R.id.statusImage, and the message ends
        // with that view's full resource name, in the form package:id/statusImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
