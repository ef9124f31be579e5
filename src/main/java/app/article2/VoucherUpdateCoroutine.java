package app.article2;

import kotlin.coroutines.Continuation;

/**
 * The coroutine body takes the scope as its receiver; create ignores it and copies the captured
 * separator, flag and view model.
 */
public final class VoucherUpdateCoroutine extends rj.i_2 implements xj.n_2 {
    public final String $separator;
    public final MainViewModel this$0;
    public final boolean $flag;

    public VoucherUpdateCoroutine(MainViewModel mainViewModel, String str, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$separator = str;
        this.this$0 = mainViewModel;
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoucherUpdateCoroutine(this.this$0, this.$separator, continuation, this.$flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoucherUpdateCoroutine) create((nm.z_2) obj, (Continuation) obj2)).invokeSuspend(lj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qj.a_2 coroutineSingletons = qj.a_2.COROUTINE_SUSPENDED;
        wb.b_2.G(obj);
        String str = this.$separator;
        // A null separator skips the cart manager, and the coroutine just completes.
        if (str != null) {
            this.this$0.cartManager.getClass();
        }
        return lj.p_2.a;
    }
}
