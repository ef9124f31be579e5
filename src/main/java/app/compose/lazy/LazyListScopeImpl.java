/*
 * Collects list content into an IntervalList by running the content lambda against itself at
 * construction; each add call appends one interval. addItem adds a single item whose key and type
 * come from constant functions. addItemWithType adds count items that share per-index key and type
 * functions.
 */
package app.compose.lazy;

import java.util.ArrayList;

import app.composable.LayoutNodeFactory;
import kotlin.jvm.internal.Intrinsics;
import app.functions.Function1;
import app.helpers.ComposerHelpers;
import app.ui.compose2.IntervalContent;
import app.ui.compose2.IntervalList;

public final class LazyListScopeImpl extends IntervalContent implements ListScope {
    public ArrayList headerIndexes;
    public final IntervalList items;

    public LazyListScopeImpl(Function1 function1) {
        super();
        this.items = new IntervalList();
        Intrinsics.checkNotNullParameter(function1, "content");
        // The content lambda runs after items has been created, so add calls made from inside the
        // lambda find a ready list.
        function1.invoke(this);
    }

    @Override
    public final IntervalList getIntervals() {
        return this.items;
    }

    public final void addItem(Object key, Object contentType, LayoutNodeFactory content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // A null key stays null, so the interval carries no key function.
        LazyItemDescriptor descriptor = new LazyItemDescriptor(key != null ? new ConstantValueFunction(key, 0) : null, new ConstantValueFunction(contentType, 1), ComposerHelpers.composableLambda(new ItemContentLambda(content, 0), -1010194746, true));
        this.items.addInterval(1, descriptor);
    }

    public final void addItemWithType(int count, Function1 key, Function1 type, LayoutNodeFactory content) {
        Intrinsics.checkNotNullParameter(type, "contentType");
        LazyItemDescriptor descriptor = new LazyItemDescriptor(key, type, content);
        this.items.addInterval(count, descriptor);
    }
}
