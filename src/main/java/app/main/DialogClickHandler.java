/*
 * Dialog button listener that only checks that the dialog argument is non-null and otherwise does
 * nothing, whatever button index arrives in which.
 */
package app.main;

import android.content.DialogInterface;

import app.article2.ContentPageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
    }
}
