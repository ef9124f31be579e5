/*
 * Holds one interval's key function, content-type function and content factory. The key and type
 * functions are exposed through IntervalItem so an interval list can look them up for each item.
 */
package app.compose.lazy;

import app.composable.LayoutNodeFactory;
import kotlin.jvm.internal.Intrinsics;
import app.functions.Function1;
import app.functions.SuspendFunction2;
import app.ui.compose2.IntervalItem;

public final class LazyItemDescriptor implements IntervalItem {
    public final Function1 key;
    public final Function1 contentType;
    public final SuspendFunction2 content;

    public LazyItemDescriptor(Function1 function1, Function1 function12, LayoutNodeFactory layoutNodeFactory) {
        // Only the type function is checked. The key may be null, because
        // LazyListScopeImpl.addItem passes null when no key is given.
        Intrinsics.checkNotNullParameter(function12, "type");
        this.key = function1;
        this.contentType = function12;
        this.content = layoutNodeFactory;
    }

    @Override // app.ui.compose2.IntervalItem
    public final Function1 getKey() {
        return this.key;
    }

    @Override // app.ui.compose2.IntervalItem
    public final Function1 getType() {
        return this.contentType;
    }
}
