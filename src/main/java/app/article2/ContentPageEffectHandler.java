/*
 * Reacts to each value passed to h with one of four behaviours picked by kind, all acting on the
 * same MainViewModel. Kinds 0 and 1 always call MainViewModel.loadWithDefaults$default with the
 * view model's codename. Kind 2 makes that call only when its boolean is true and the fetcher
 * holds an ErrorWithException wrapping a WrappedErrorException. Any other kind copies the emitted
 * CartState into articleFetcher.
 */
package app.article2;

import app.common.SharedState;
import app.error.WrappedErrorException;
import kotlin.coroutines.Continuation;

public final class ContentPageEffectHandler implements qm.h_2 {
    public final int kind;
    public final MainViewModel f$0;

    public ContentPageEffectHandler(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.f$0 = mainViewModel;
    }

    @Override
    public final Object h(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The Boolean is unboxed here, so a null value throws NullPointerException.
                refreshIfError((Boolean) obj, continuation);
                return lj.p_2.a;
            case 1:
                SharedState sharedState = (SharedState) obj;
                MainViewModel.loadWithDefaults$default(this.f$0, this.f$0.codename, true, 4);
                return lj.p_2.a;
            case 2:
                refreshIfError((Boolean) obj, continuation);
                return lj.p_2.a;
            default:
                CartState cartState = (CartState) obj;
                this.f$0.articleFetcher.setState(cartState);
                return lj.p_2.a;
        }
    }

    public final Object refreshIfError(boolean z, Continuation continuation) {
        switch (this.kind) {
            case 0:
                MainViewModel.loadWithDefaults$default(this.f$0, this.f$0.codename, true, 4);
                return lj.p_2.a;
            default:
                if (z) {
                    Object obj = this.f$0.articleFetcher.getState();
                    // Example: a state of ErrorWithException holding a WrappedErrorException
                    // triggers the call; Success, Empty, or an error with another exception type
                    // leaves the page as it is.
                    ErrorWithException errorWithException = obj instanceof ErrorWithException ? (ErrorWithException) obj : null;
                    if ((errorWithException != null ? errorWithException.exception : null) instanceof WrappedErrorException) {
                        MainViewModel.loadWithDefaults$default(this.f$0, this.f$0.codename, true, 4);
                    }
                }
                return lj.p_2.a;
        }
    }
}
