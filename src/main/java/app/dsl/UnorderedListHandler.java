/*
 * Bullets list items. startItem puts a zero-length marker at the end of the text, and applyItem
 * replaces the newest marker with a bullet label span over the item's text, indented by level.
 */
package app.dsl;

import android.text.Editable;

import kotlin.collections.ArraysKt;

import textspans.Companion;

public final class UnorderedListHandler implements ListItemHandler {
    @Override
    public void applyItem(Editable text, int level) {

        Companion.prepare(text);
        // Takes the last (innermost) marker; it is removed below, so the next item finds its own.
        Object[] markers = text.getSpans(0, text.length(), UnorderedItemMarker.class);
        Object first = ArraysKt.lastOrNull(markers);
        UnorderedItemMarker marker = (UnorderedItemMarker)first;
        if (marker != null) {
            LabelMarginSpan span = new LabelMarginSpan(level, "•  ");
            int start = text.getSpanStart(marker);
            text.removeSpan(marker);
            int end = text.length();
            // An item that added no text gets no bullet.
            if (start != end) {
                text.setSpan(span, start, end, 33);
            }
        }

    }

    @Override
    public void startItem(Editable text) {

        Companion.prepare(text);
        UnorderedItemMarker marker = new UnorderedItemMarker();
        int length = text.length();
        // 17 is SPAN_MARK_MARK, so text appended here lands after the marker and its start remains
        // the item's start.
        text.setSpan(marker, length, length, 17);
    }
}
