/*
 * Provides a stateless ListLayoutInfo for a list with no items. Every offset, size, spacing,
 * padding and count is zero, the orientation is vertical, and the visible-item list is the shared
 * empty list.
 */
package app.compose.lazy;

import java.util.List;

import app.collections.EmptyListValue;
import app.ui.content.LayoutOrientation;

public final class EmptyLazyLayoutInfo implements ListLayoutInfo {
    /**
     * One shared instance is enough because no method reads or writes any state.
     */
    public static final EmptyLazyLayoutInfo INSTANCE = new EmptyLazyLayoutInfo();

    @Override // app.compose.lazy.ListLayoutInfo
    public final int getViewportStartOffset() {
        return 0;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final LayoutOrientation getOrientation() {
        return LayoutOrientation.Vertical;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final int getMainAxisItemSpacing() {
        return 0;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final int getTotalItemsCount() {
        return 0;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final int getBeforeContentPadding() {
        return 0;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final long getViewportSize() {
        // A size of zero describes a viewport with no extent on either axis.
        return 0L;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final List getVisibleItemsInfo() {
        return EmptyListValue.INSTANCE;
    }

    @Override // app.compose.lazy.ListLayoutInfo
    public final int getViewportEndOffset() {
        return 0;
    }
}
