/*
 * Dialog button listener: kind selects the action and f$0 holds the target. Kind 0 treats the
 * target as a ContentPageFragment and hands a new LogoutCoroutine for that fragment's view model
 * to nh.x_2.s1. Any other kind treats it as an AppInboxActivity and finishes it. Both branches
 * ignore the index of the clicked button.
 */
package app.article2;

import android.content.DialogInterface;

import app.fragment.Companion;
import digital.riag.appsolution.exponea.AppInboxActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object f$0;

    /**
     * f$0 must match kind, since onClick casts it unchecked and a mismatch throws
     * ClassCastException.
     */
    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.f$0 = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.f$0;
        switch (i2) {
            case 0:
                ContentPageFragment contentPageFragment = (ContentPageFragment) obj;
                Companion companion = ContentPageFragment.Companion;
                nh.i0_2.l(contentPageFragment, "this$0");
                nh.i0_2.l(dialogInterface, "<anonymous parameter 0>");
                MainViewModel viewModel = contentPageFragment.getViewModel();
                nh.x_2.s1(c4.g_2.V(viewModel), null, 0, new LogoutCoroutine(viewModel, null), 3);
                return;
            default:
                AppInboxActivity appInboxActivity = (AppInboxActivity) obj;
                int i3 = AppInboxActivity.$stable;
                nh.i0_2.l(appInboxActivity, "this$0");
                appInboxActivity.finish();
                return;
        }
    }
}
