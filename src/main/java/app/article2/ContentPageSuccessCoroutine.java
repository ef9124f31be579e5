/*
 * Runs for each page position value it receives. It hands a new ContentPageSuccessBlock to
 * nh.x_2.s1 on the success screen's coroutineScope, but only on the fragment whose ARG_POSITION
 * argument equals that value. create copies the incoming number into position, and invoke boxes
 * the int and runs invokeSuspend, which does the comparison in one pass.
 */
package app.article2;

import android.os.BaseBundle;

import app.fragment.Companion;
import digital.riag.appsolution.contentpage.presentation.ContentPageSuccessScreenView;
import kotlin.coroutines.Continuation;

public final class ContentPageSuccessCoroutine extends rj.i_2 implements xj.n_2 {
    public final ContentPageFragment $this_getView;
    public int position;

    public ContentPageSuccessCoroutine(ContentPageFragment contentPageFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_getView = contentPageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContentPageSuccessCoroutine contentPageSuccessCoroutine = new ContentPageSuccessCoroutine(this.$this_getView, continuation);
        contentPageSuccessCoroutine.position = ((Number) obj).intValue();
        return contentPageSuccessCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContentPageSuccessCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(lj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qj.a_2 coroutineSingletons = qj.a_2.COROUTINE_SUSPENDED;
        wb.b_2.G(obj);
        int i = this.position;
        ContentPageFragment contentPageFragment = this.$this_getView;
        nh.i0_2.l(contentPageFragment, "<this>");
        BaseBundle arguments = contentPageFragment.getArguments();
        // getInt returns 0 when arguments exist but lack the key, so such a fragment matches
        // position 0; only missing arguments reach the IllegalArgumentException below.
        Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("ARG_POSITION", 0)) : null;
        if (valueOf != null) {
            // Example: a value of 2 acts on the fragment with ARG_POSITION 2 and does nothing on
            // one with 3.
            if (i == valueOf.intValue()) {
                Companion companion = ContentPageFragment.Companion;
                ContentPageSuccessScreenView contentPageSuccessScreenView = this.$this_getView.getBinding4().successScreen;
                nm.z_2 coroutineScope = contentPageSuccessScreenView.coroutineScope;
                // A success screen whose coroutineScope was never set ends here with an exception,
                // and no block is handed on.
                if (coroutineScope == null) {
                    nh.i0_2.q0("coroutineScope");
                    throw null;
                }
                nh.x_2.s1(coroutineScope, null, 0, new ContentPageSuccessBlock(contentPageSuccessScreenView, null), 3);
            }
            return lj.p_2.a;
        }
        throw new IllegalArgumentException("Extra ARG_POSITION must not be null".toString());
    }
}
