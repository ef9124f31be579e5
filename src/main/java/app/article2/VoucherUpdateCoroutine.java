/*
 * Coroutine body bound to a MainViewModel, a separator string and a flag. It finishes in a single
 * step without suspending and returns Unit on every path.
 */
package app.article2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class VoucherUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $separator;
    public final MainViewModel this$0;
    public final boolean $flag;

    public VoucherUpdateCoroutine(MainViewModel mainViewModel, String str, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$separator = str;
        this.this$0 = mainViewModel;
        this.$flag = z;
    }

    /**
     * Ignores the incoming value and rebuilds from the captured view model, separator and flag, so
     * each run starts from the same inputs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoucherUpdateCoroutine(this.this$0, this.$separator, continuation, this.$flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoucherUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        String str = this.$separator;
        // With a null separator nothing is touched; otherwise only cartManager is read, which
        // throws NullPointerException if it is null.
        if (str != null) {
            this.this$0.cartManager.getClass();
        }
        return Unit.INSTANCE;
    }
}
