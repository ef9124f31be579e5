/*
 * Acts only on the finger-lift event. It converts the touch point into a character offset through
 * the widget's padding and layout, then takes the first URL span at that offset. A deep-link URL
 * becomes an intent from resolveDeepLinkIntent and is started directly; every other case defers to
 * LinkMovementMethod.
 */
package app.dsl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cz.penny.app.R;

import kotlin.text.StringsKt;

import app.ui3.ArticleContentKt;

import logging.Logger;

/**
 * Opens tapped links that use the app's deep-link scheme inside the app;
 * other links are handled as usual.
 */
public final class DeepLinkMovementMethod extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent motionEvent) {
        URLSpan[] link = null;
        Number action = motionEvent != null ? motionEvent.getAction() : null;
        boolean handled = false;
        // Action 1 is MotionEvent.ACTION_UP; a null event gives a null action and goes straight to
        // the default handling.
        if (action != null && action.intValue() == 1) {
            float x = motionEvent.getX();
            int offY = (int) motionEvent.getY();
            if (widget != null) {
                // Subtracts the padding so the coordinates are relative to the text layout rather
                // than to the view.
                float offX = x - widget.getTotalPaddingLeft();
                offY -= widget.getTotalPaddingTop();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(offY);
                int off = layout.getOffsetForHorizontal(line, offX);
                if (buffer != null) {

                    // A zero-length range returns the spans covering that offset; when links
                    // overlap, only the first is used.
                    link = buffer.getSpans(off, off, URLSpan.class);

                }

                if (link != null && link.length != 0) {
                    String url = link[0].getURL();
                    Context context = widget.getContext();
                    String scheme = context.getString(R.string.deeplink_scheme);
                    // Case-sensitive prefix test against the scheme string read from resources.
                    if (StringsKt.startsWith(url, scheme, false)) {
                        Intent intent = ArticleContentKt.resolveDeepLinkIntent(context, Uri.parse(url), false);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException exception) {
                            // A missing target activity is only logged; the touch still counts as
                            // handled, so the default handler does not open the link either.
                            Logger.INSTANCE.logException(exception);
                        }

                        handled = true;
                    } else {
                        handled = super.onTouchEvent(widget, buffer, motionEvent);
                    }

                    return handled;
                }
            }
        }

        // Reached for other actions, for a null widget, or for a touch that hits no link.
        return super.onTouchEvent(widget, buffer, motionEvent);
    }
}
