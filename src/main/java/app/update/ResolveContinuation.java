/*
 * Keeps the suspended state of ArticleFetcher.resolve between resumptions. The source field
 * carries the fetcher across steps, and resumption calls back with this object.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public ArticleFetcher source;
    public Object result;
    public int label;
    public final ArticleFetcher owner;

    public ResolveContinuation(ArticleFetcher articleRepository, Continuation continuation) {
        super(continuation);
        this.owner = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; resolve reads its state from this continuation.
        return this.owner.resolve(null, this);
    }
}
