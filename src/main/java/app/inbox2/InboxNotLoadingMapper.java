/*
 * Coroutine step that maps each emitted Boolean to the negation of a shared flag and ignores the
 * emitted value itself. While the flag is false it yields true; once the flag is set to true it
 * yields false.
 */
package app.inbox2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class InboxNotLoadingMapper extends SuspendLambda implements Function2<Boolean, Continuation<? super Boolean>, Object> {
    public final MutableStateFlow<Boolean> $this_collectIn;

    public InboxNotLoadingMapper(MutableStateFlow<Boolean> stateFlow, Continuation continuation) {
        super(2, continuation);
        this.$this_collectIn = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The incoming value is not stored, because invokeSuspend only needs the captured flag.
        return new InboxNotLoadingMapper(this.$this_collectIn, continuation);
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Boolean> continuation) {
        return ((InboxNotLoadingMapper) create(Boolean.valueOf(bool.booleanValue()), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Reads the flag at the moment this step runs, not when the step was built.
        return Boxing.boxBoolean(!this.$this_collectIn.getValue().booleanValue());
    }
}
