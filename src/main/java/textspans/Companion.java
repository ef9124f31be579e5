package textspans;

import android.text.Editable;

/**
 * Written for this project: the line-start step the list tag handlers (app/dsl) call before they
 * open or close a list item, so that each item stands on a line of its own.
 */
public final class Companion {
    private Companion() {
    }

    /** Ends the text with a line break unless it is empty or already ends with one. */
    public static void prepare(Editable text) {
        if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
            text.append('\n');
        }
    }
}
