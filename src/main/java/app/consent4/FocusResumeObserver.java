/*
 * Restores keyboard focus in the TV preference center each time its lifecycle reaches ON_RESUME.
 * The allow-all, reject-all and save-choices buttons drop focus first, then focus goes back into
 * the content picked by kind.
 */
package app.consent4;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// On resume, clears the button focus and moves it back into the preference center content
public final class FocusResumeObserver implements LifecycleEventObserver {
    public final int kind;
    public final EmptyErrorHandler owner;

    public FocusResumeObserver(EmptyErrorHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        EmptyErrorHandler emptyErrorHandler = owner;

        // Kind 0 hands focus back through the category adapter. Any other kind asks the details
        // fragment's remembered view for focus, and does nothing more when that view is null.
        switch (kind) {
            case 0:
                // compareTo returns 0 only for the same enum constant, so every other lifecycle
                // event is ignored.
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    emptyErrorHandler.allowAllButton.clearFocus();
                    emptyErrorHandler.rejectAllButton.clearFocus();
                    emptyErrorHandler.saveChoicesButton.clearFocus();
                    emptyErrorHandler.categoryAdapter.restoreFocus();
                }
                break;
            default:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    emptyErrorHandler.allowAllButton.clearFocus();
                    emptyErrorHandler.rejectAllButton.clearFocus();
                    emptyErrorHandler.saveChoicesButton.clearFocus();
                    View focusedView = emptyErrorHandler.detailsFragment.focusedView;
                    if (focusedView != null) {
                        focusedView.requestFocus();
                    }
                }
                break;
        }
    }
}
