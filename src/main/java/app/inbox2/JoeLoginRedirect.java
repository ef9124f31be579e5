/*
 * Coroutine that opens a login screen from the inbox activity and then sets up how the activity
 * reacts to later events. It tries the JoeLogin activity in the same package and falls back to the
 * internal login activity if that cannot be started. It then creates a Boolean flag starting at
 * false and chains two steps over EventChannels.sideEffectFlow. InboxFinishCollector handles each
 * event and sets the flag, and InboxNotLoadingMapper maps to the flag's negation. The chain is
 * launched in the activity's lifecycle scope.
 */
package app.inbox2;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dsl.IntentExtras;
import app.dsl.LoginMode;

import digital.riag.appsolution.exponea.AppInboxActivity;

import app.base.EventChannels;

import flow.TransformingFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class JoeLoginRedirect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppInboxActivity this_apply;

    public JoeLoginRedirect(AppInboxActivity appInboxActivity, Continuation continuation) {
        super(2, continuation);
        this.this_apply = appInboxActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new JoeLoginRedirect(this.this_apply, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((JoeLoginRedirect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same extras setup is applied to whichever intent is used, so both login screens
        // receive the same extras.
        Function1 intentSetup = IntentExtras.INSTANCE;
        AppInboxActivity appInboxActivity = this.this_apply;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Prefer the JoeLogin screen; fall back to the internal login screen when it is not available.
        try {
            Intent intent = new Intent("android.intent.action.VIEW")
                    .setClassName(appInboxActivity.getPackageName(), "digital.riag.appsolution.joelogin.presentation.JoeLoginActivity");
            intentSetup.invoke(intent);
            // Only the JoeLogin intent carries the LOGIN mode extra; the fallback intent gets
            // none.
            appInboxActivity.startActivity(intent.putExtra("MODE", LoginMode.LOGIN));
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent("android.intent.action.VIEW")
                    .setClassName(appInboxActivity.getPackageName(), "digital.riag.appsolution.loginint.presentation.LoginIntActivity");
            intentSetup.invoke(intent);
            appInboxActivity.startActivity(intent);
        }
        // One flag instance is passed to both steps, so a write by one is seen by the other.
        MutableStateFlow<Boolean> stateOf = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        Flow<Boolean> eventFlow = EventChannels.sideEffectFlow;
        InboxFinishCollector inboxFinishCollector = new InboxFinishCollector(appInboxActivity, stateOf, null);
        TransformingFlow collectingFlow = new TransformingFlow(eventFlow, inboxFinishCollector, 2);
        InboxNotLoadingMapper inboxNotLoadingMapper = new InboxNotLoadingMapper(stateOf, null);
        // launchIn returns at once, so this coroutine completes while collection goes on in the
        // lifecycle scope.
        FlowKt.launchIn(new TransformingFlow(collectingFlow, inboxNotLoadingMapper, 1), LifecycleOwnerKt.getLifecycleScope(appInboxActivity));
        return Unit.INSTANCE;
    }
}
