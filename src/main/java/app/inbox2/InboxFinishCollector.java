/*
 * Coroutine step run for each Boolean emitted by a flow while an inbox activity waits on the login
 * flow. True launches a refresh task, false closes the activity, and either way the shared flag is
 * then set to true. The flag is the same MutableStateFlow that InboxNotLoadingMapper reads.
 */
package app.inbox2;

import androidx.lifecycle.LifecycleOwnerKt;

import digital.riag.appsolution.exponea.AppInboxActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class InboxFinishCollector extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public final AppInboxActivity $this_apply;
    public final MutableStateFlow<Boolean> $this_collectIn;
    public boolean Z$0;

    public InboxFinishCollector(AppInboxActivity appInboxActivity, MutableStateFlow<Boolean> stateFlow, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appInboxActivity;
        this.$this_collectIn = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        InboxFinishCollector inboxFinishCollector = new InboxFinishCollector(this.$this_apply, this.$this_collectIn, continuation);
        // The emitted value is kept in Z$0 because invokeSuspend receives only Unit and reads the
        // value from this field.
        inboxFinishCollector.Z$0 = ((Boolean) obj).booleanValue();
        return inboxFinishCollector;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return ((InboxFinishCollector) create(Boolean.valueOf(bool.booleanValue()), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        if (this.Z$0) {
            // The refresh runs in its own coroutine in the activity's lifecycle scope, so it is
            // cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$this_apply), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InboxRefreshTask(this.$this_apply, null));
        } else {
            this.$this_apply.finish();
        }
        // Set after both branches, so the flag becomes true even when the activity is finishing.
        this.$this_collectIn.setValue(Boxing.boxBoolean(true));
        return Unit.INSTANCE;
    }
}
