/*
 * Continuation object for MainActivity.checkForAppUpdate: on resume it records the value and calls
 * checkForAppUpdate again, passing itself as the continuation.
 */
package app.main;

import digital.riag.appsolution.MainActivity;

import kotlin.coroutines.Continuation;

public final class MainActivityContinuation extends rj.c_2 {
    public MainActivity activity;
    public final MainActivity host;
    public Object result;
    public int labelState;

    public MainActivityContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.host = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the top bit is set, so the low bits stay readable; for example, labelState 1
        // becomes -2147483647.
        this.labelState |= Integer.MIN_VALUE;
        return MainActivity.checkForAppUpdate(this.host, null, this);
    }
}
