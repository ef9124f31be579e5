package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click listener whose action kind selects. Kind 13 is a toolbar's navigation icon: it goes back
 * as the system Back does.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 13) {
            ((ComponentActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
