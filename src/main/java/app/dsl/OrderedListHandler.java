/*
 * Numbers ordered list items. startItem places a zero-length marker holding the next counter value
 * at the current end of the text. applyItem later turns the text written since then into a
 * numbered label span.
 */
package app.dsl;

import android.text.Editable;

import app.ui4.ComposeUtil;

import kotlin.collections.ArraysKt;

import textspans.Companion;

public final class OrderedListHandler implements ListItemHandler {
    /**
     * Next item number; CustomTagHandler sets it to 1, and each startItem uses it and then
     * increments it.
     */
    public int counter;

    public OrderedListHandler() {
    }

    @Override
    public void applyItem(Editable text, int level) {

        Companion.prepare(text);
        // The marker is removed once used, so the most recently added open marker is this item's.
        Object[] markers = text.getSpans(0, text.length(), OrderedItemMarker.class);
        Object first = ArraysKt.lastOrNull(markers);
        OrderedItemMarker marker = (OrderedItemMarker)first;
        if (marker != null) {
            StringBuilder builder = new StringBuilder();
            LabelMarginSpan span = new LabelMarginSpan(level, ComposeUtil.appendTail(builder, marker.position, "."));
            int start = text.getSpanStart(marker);
            text.removeSpan(marker);
            int end = text.length();
            // An item that added no text gets no label.
            if (start != end) {
                text.setSpan(span, start, end, 33);
            }
        }

    }

    @Override
    public void startItem(Editable text) {
        Companion.prepare(text);
        OrderedItemMarker marker = new OrderedItemMarker(this.counter++);
        int length = text.length();
        // 17 is SPAN_MARK_MARK, so the marker stays before text appended at this point and its
        // start remains the item's start.
        text.setSpan(marker, length, length, 17);
    }
}
