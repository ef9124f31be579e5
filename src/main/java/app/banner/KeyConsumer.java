package app.banner;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Blocks all keyboard input for the age gate.
public final class KeyConsumer implements DialogInterface.OnKeyListener {
    /**
     * Returning true consumes every key, including Back, so no key reaches the dialog.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
