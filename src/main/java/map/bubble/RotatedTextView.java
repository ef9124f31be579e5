/*
 * Text view that measures itself as a square with the side of its larger natural dimension, and
 * shifts its drawing by half the difference so the text is centered along the shorter side.
 */
package map.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class RotatedTextView extends TextView {
    public RotatedTextView(Context context) {
        super(context);
    }
    /**
     * Set in onMeasure and read in draw, so draw uses the offsets of the last measure; both start
     * at 0.
     */
    public int offsetX;
    public int offsetY;

    @Override
    public final void draw(Canvas canvas) {
        // Integer division halves the offset, so an offsetY of 30 moves the text down 15 pixels;
        // an odd difference rounds down.
        canvas.translate(this.offsetX / 2, this.offsetY / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The normal measure runs first and is then replaced. For example, 100 wide by 40 high
        // gives offsetY 60 and a 100 by 100 square.
        super.onMeasure(widthSpec, heightSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        int maxDimension = Math.max(measuredWidth, measuredHeight);
        if (measuredWidth > measuredHeight) {
            this.offsetX = 0;
            this.offsetY = measuredWidth - measuredHeight;
        } else {
            this.offsetX = measuredHeight - measuredWidth;
            this.offsetY = 0;
        }

        this.setMeasuredDimension(maxDimension, maxDimension);
    }
}
