/*
 * Paints a bubble by filling the mask drawable's shape with one color and drawing a shadow
 * drawable over it. Bounds set on it are forwarded to both layers, while padding comes from the
 * mask alone. Alpha and color filters are not supported and throw.
 */
package map.bubble;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import cz.penny.app.R;

/**
 * Provides the drawable that implements the bubble graphics.
 */
public final class BubbleDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    /**
     * Fill color for the mask area, white by default and read on every draw.
     */
    public int maskColor = Color.WHITE;

    public BubbleDrawable(Context context) {
        maskDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    @Override
    public final void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the color only where pixels already exist, so right after the mask draw the
        // fill takes the mask's shape. Drawing the shadow afterwards keeps it out of the recolor.
        canvas.drawColor(maskColor, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Padding comes from the mask, so content can be inset to the bubble's inner area.
        return maskDrawable.getPadding(padding);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent, since areas outside the mask shape are not painted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both overloads are overridden, so either call path keeps mask and shadow on the same bounds.
     */
    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }
}
