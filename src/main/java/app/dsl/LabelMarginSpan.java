/*
 * Leading-margin span that reserves a fixed width on every line and draws a text label in that
 * space.
 */
package app.dsl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class LabelMarginSpan implements LeadingMarginSpan {
    public final int level;
    public final String label;
    public final int margin = 50;

    public LabelMarginSpan(int level, String str) {

        super();
        this.level = level;
        this.label = str;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Every line gets the same 50, first line or not, whatever the level.
        return this.margin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int xStart, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

        // The label is drawn only on the line where the span starts, indented by its level.
        if (((Spanned)text).getSpanStart(this) == start) {
            // Level times margin: level 0 draws at x 0 and level 2 at x 100, measured from the
            // canvas origin rather than from xStart.
            float x = (float)(this.level * this.margin);
            c.drawText(this.label, x, (float)baseline, p);
        }
    }
}
