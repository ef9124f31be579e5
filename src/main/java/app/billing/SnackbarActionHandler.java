/*
 * Coroutine body that runs a stored action and passes its result to whatever callback a Compose
 * State holds at that moment. create copies the captured action and State into a fresh instance,
 * and invoke builds that instance and runs it at once.
 */
package app.billing;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SnackbarActionHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<?> $action;
    public final State<? extends Function1<Object, ?>> $stateRef;

    public SnackbarActionHandler(Function0<?> function0, State<? extends Function1<Object, ?>> state, Continuation continuation) {
        super(2, continuation);
        this.$action = function0;
        this.$stateRef = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SnackbarActionHandler(this.$action, this.$stateRef, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SnackbarActionHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // The callback is read when the coroutine runs, not when it is built, so a later change to
        // the State is picked up. When the State holds null, the action itself is not invoked at
        // all.
        Function1<Object, ?> value = this.$stateRef.getValue();
        if (value != null) {
            value.invoke(this.$action.invoke());
        }
        return Unit.INSTANCE;
    }
}
