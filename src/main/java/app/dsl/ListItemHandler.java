package app.dsl;

import android.text.Editable;

/**
 * Marks the start of a list item and turns it into a labelled span at its end.
 */
public interface ListItemHandler {
    /**
     * Called at the closing item tag; level is the nesting depth.
     */
    void applyItem(Editable text, int level);

    /**
     * Called at the opening item tag.
     */
    void startItem(Editable text);
}
