/*
 * A suspend block, run inside a list scroll, that jumps a ListState to a stored item index and
 * pixel offset. It requests the position, clears lastKnownKey, resets the item animator and, when
 * a remeasurement handle is attached, triggers it. create copies the index and offset into a new
 * instance bound to a fresh continuation. invoke builds such an instance and runs its body
 * directly, returning Unit.
 */
package app.compose.lazy;

import kotlin.coroutines.Continuation;

import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.SuspendFunction;
import app.intrinsics.CoroutineSingletons;
import app.layout.RemeasureHandle;
import app.ui.content.ScrollingScope;
import app.util.ResultUtils;

public final class ScrollSuspendLambda extends SuspendLambda implements SuspendFunction {
    public final ListState state;
    public final int scrollIndex;
    public final int scrollOffset;

    public ScrollSuspendLambda(ListState listState, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.state = listState;
        this.scrollIndex = i;
        this.scrollOffset = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.scrollIndex;
        int i2 = this.scrollOffset;
        return new ScrollSuspendLambda(this.state, i, i2, continuation);
    }

    @Override // app.functions.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        ScrollSuspendLambda scrollSuspendLambda = (ScrollSuspendLambda) create((ScrollingScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scrollSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemeasureHandle remeasurement;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from an earlier step is rethrown before any state is changed.
        ResultUtils.throwOnFailure(obj);
        ListState listState = this.state;
        int i = listState.scrollPosition.kind;
        int i2 = this.scrollIndex;
        int i3 = this.scrollOffset;
        // Both scroll position kinds take the same path.
        switch (i) {
            case 0:
                listState.scrollPosition.requestPosition(i2, i3);
                listState.scrollPosition.lastKnownKey = null;
                break;
            default:
                listState.scrollPosition.requestPosition(i2, i3);
                listState.scrollPosition.lastKnownKey = null;
                break;
        }
        listState.itemAnimator.reset();
        remeasurement = listState.remeasurement;
        // Without a handle nothing is remeasured here, and the requested position remains stored
        // in scrollPosition.
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).k();
        }
        return Unit.INSTANCE;
    }
}
