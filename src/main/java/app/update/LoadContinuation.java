/*
 * Keeps the suspended state of ArticleFetcher.load across resumptions. The source field carries
 * the fetcher between steps, and each resumption calls load again with this object.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public ArticleFetcher source;
    public Object result;
    public int label;
    public final ArticleFetcher owner;

    public LoadContinuation(ArticleFetcher articleRepository, Continuation continuation) {
        super(continuation);
        this.owner = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The nulls and false are placeholders; load takes its real state from this continuation.
        return this.owner.load(null, null, null, null, null, null, null, null, null, null, null, null, null, false, this);
    }
}
