/*
 * Resumption state for MainViewModel.onItemsChanged$default: it stores the value it is resumed
 * with and calls that method again, passing itself, so the method continues from label.
 */
package app.article2;

import app.content2.ContentPage;
import kotlin.coroutines.Continuation;

public final class ContentPageLoadContinuation extends rj.c_2 {
    /**
     * Not set here; left for the resumed method to fill and read.
     */
    public ContentPage contentPage;
    public int label;
    public final MainViewModel owner;
    public Object result;
    public MainViewModel viewModel;

    public ContentPageLoadContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.onItemsChanged$default(null, this.owner, this);
    }
}
