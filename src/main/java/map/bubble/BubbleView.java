/*
 * Renders a text label into a bitmap drawn as a bubble. The constructor inflates a bubble layout,
 * finds its rotation layout and text view, and sets a white BubbleDrawable as background with
 * matching padding. renderText then sets the text, measures and lays out the detached view at its
 * natural size, and draws it into a new transparent bitmap.
 */
package map.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import cz.penny.app.R;

public final class BubbleView {
    public final ViewGroup bubbleContainer;
    @SuppressWarnings("FieldCanBeLocal")
    public final RotationLayout rotationLayout;
    /**
     * May be null if the rotation layout has no view with that id; each use checks for this first.
     */
    public TextView textView;
    public final Context context;

    public BubbleView(Context context) {
        this.context = context;
        BubbleDrawable maskAndBg = new BubbleDrawable(context);
        // Inflated without a parent, so the view is never attached to a window and renderText
        // measures and lays it out by hand.
        bubbleContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        // Expects the layout's first child to be a RotationLayout; any other type fails this cast.
        rotationLayout = (RotationLayout) bubbleContainer.getChildAt(0);
        textView = (TextView) rotationLayout.findViewById(R.id.amu_text);
        maskAndBg.maskColor = Color.WHITE;
        // Runs after the container exists, since it sets both the container's background and its
        // padding.
        setBubbleBackground(maskAndBg);
        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    public final Bitmap renderText(String text) {
        if (textView != null) {
            textView.setText(text);
        }

        // UNSPECIFIED lets the bubble take its natural size, text plus background padding, with no
        // outside limit.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bubbleContainer.measure(unspecified, unspecified);
        int measuredWidth = bubbleContainer.getMeasuredWidth();
        int measuredHeight = bubbleContainer.getMeasuredHeight();

        // layout must follow measure so the draw below uses the measured size; for example, a
        // measured 100 by 50 container yields a 100 by 50 ARGB_8888 bitmap.
        bubbleContainer.layout(0, 0, measuredWidth, measuredHeight);
        // Each call allocates a new bitmap and hands it to the caller.
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        // Cleared to transparent so pixels outside the bubble shape stay see-through.
        r.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(r);
        bubbleContainer.draw(canvas);
        return r;
    }

    /**
     * null clears the background and resets padding to zero; otherwise the padding is copied from
     * the drawable so the content sits inside it.
     */
    public final void setBubbleBackground(Drawable bubbleDrawable) {
        bubbleContainer.setBackgroundDrawable(bubbleDrawable);
        if (bubbleDrawable != null) {
            Rect rect = new Rect();
            bubbleDrawable.getPadding(rect);
            bubbleContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            bubbleContainer.setPadding(0, 0, 0, 0);
        }
    }
}
