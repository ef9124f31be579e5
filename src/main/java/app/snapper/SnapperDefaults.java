/*
 * Default snapping settings: a spring animation spec built with stiffness 400, and
 * SelectionEvent.DEFAULT as the start offset.
 */
package app.snapper;

import app.animation.MotionSpec;
import app.ui.AppHelpers;

public abstract class SnapperDefaults {

    public static final MotionSpec snapAnimationSpec;
    public static final SelectionEvent startOffset;

    static {
        float stiffness = 400f;
        snapAnimationSpec = AppHelpers.springSpec(stiffness, 5, null);
        SelectionEvent selectionEvent = SelectionEvent.DEFAULT;
        startOffset = selectionEvent;
    }
}
