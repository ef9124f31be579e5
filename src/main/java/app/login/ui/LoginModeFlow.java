/*
 * Makes a flow that, on each collection, collects the source flow through a new FieldValidator
 * bound to the view model and the downstream collector, so every collector gets its own validator.
 * The mode picks the validator variant, and collect reports either suspension or completion with
 * Unit.
 */
package app.login.ui;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dsl.StateChannelFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class LoginModeFlow implements Flow {
    // Passed on to the field validator to choose its variant.
    public final int mode;
    public final Flow source;
    public final LoginViewModel viewModel;

    public LoginModeFlow(StateChannelFlow stateChannelFlow, LoginViewModel loginViewModel, int i) {
        this.mode = i;
        this.source = stateChannelFlow;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector2, Continuation continuation) {
        Object objCollect;
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        LoginViewModel loginViewModel = this.viewModel;
        Flow flowCollector = this.source;
        // Mode 0 builds variant 0; every other value, such as 1 or 7, falls to default and builds
        // variant 1.
        switch (i) {
            case 0:
                objCollect = flowCollector.collect(new FieldValidator(flowCollector2, loginViewModel, 0), continuation);
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect = unit;
                    break;
                }
                break;
            default:
                objCollect = flowCollector.collect(new FieldValidator(flowCollector2, loginViewModel, 1), continuation);
                if (objCollect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    objCollect = unit;
                }
                break;
        }
        // Both branches have already turned any non-suspended result into Unit, so the caller sees
        // either COROUTINE_SUSPENDED, meaning it must wait for resumption, or Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
    }
}
