/*
 * Holds the suspended state of SnapFlinger.flingToIndex: the label, the resume result and locals
 * kept across suspension (index, velocity, scroll state, snapper). When resumed, it records the
 * result, sets the top bit of label and calls flingToIndex again with itself as the continuation
 * and placeholder arguments.
 */
package app.snapper;

import app.coroutines.ContinuationBase;
import app.ui.content.ScrollStateHolder;
import kotlin.coroutines.Continuation;

public final class SnapContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public int index;
    public float velocity;
    public ScrollStateHolder scrollState;
    public SnapFlinger snapper;
    public final SnapFlinger owner;

    public SnapContinuation(SnapFlinger snapFlinger, Continuation continuation) {
        super(continuation);
        this.owner = snapFlinger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= (1 << 31);
        return this.owner.flingToIndex(null, 0, 0f, this);
    }
}
