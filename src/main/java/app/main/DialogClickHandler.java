package app.main;

import android.content.DialogInterface;

import app.article2.ContentPageFragment;
import app.content3.i0_2;

/**
 * Whatever button is pressed, the click does nothing beyond checking that the dialog is non-null.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        i0_2.l(dialogInterface, "<anonymous parameter 0>");
    }
}
