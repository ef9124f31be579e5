/*
 * Wires the login screen's inputs into one UI state flow. Email and password text start empty and
 * pass through LoginModeFlow validation in modes 0 and 1; the two validated flows are also
 * combined by FieldsFilled. The validated fields, that combination, a transformed login-error
 * flow, the validity flag and the loading flag are merged by a CombinedFlow and reduced by
 * LoginStateCombiner into a ScreenStateContainer.
 */
package app.login.ui;

import androidx.lifecycle.ViewModel;

import app.combine.CombinedFlow;

import kotlin.jvm.internal.Intrinsics;

import app.devsettings2.DevSettingsRepository;

import app.dsl.StateChannelFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.state.StateTransform;


public final class LoginViewModel extends ViewModel {
    public final LoginUseCase loginUseCase;
    public final MutableStateFlow emailErrorState;
    public final MutableStateFlow passwordErrorState;
    public final StateChannelFlow loadingState;
    public final StateChannelFlow emailState;
    public final StateChannelFlow passwordState;
    public final StateChannelFlow isValidState;
    public final StateChannelFlow loginErrorState;
    public final CombinedFlow uiState;

    public LoginViewModel(LoginUseCase loginUseCase, DevSettingsRepository developerSettingsRepo) {
        Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
        Intrinsics.checkNotNullParameter(developerSettingsRepo, "developerSettingsRepo");
        this.loginUseCase = loginUseCase;
        this.emailErrorState = StateFlowKt.MutableStateFlow(null);
        this.passwordErrorState = StateFlowKt.MutableStateFlow(null);
        Boolean bool = Boolean.FALSE;
        this.loadingState = new StateChannelFlow(bool);
        StateChannelFlow stateChannelFlow = new StateChannelFlow("");
        this.emailState = stateChannelFlow;
        // The same LoginModeFlow instances feed both the FieldsFilled combine and uiState; since
        // each collect makes a new FieldValidator, each consumer validates on its own.
        LoginModeFlow loginModeFlow = new LoginModeFlow(stateChannelFlow, this, 0);
        StateChannelFlow stateChannelFlow2 = new StateChannelFlow("");
        this.passwordState = stateChannelFlow2;
        LoginModeFlow loginModeFlow2 = new LoginModeFlow(stateChannelFlow2, this, 1);
        Flow limitMode = FlowKt.combine(loginModeFlow, loginModeFlow2, new FieldsFilled());
        StateChannelFlow stateChannelFlow3 = new StateChannelFlow(bool);
        this.isValidState = stateChannelFlow3;
        StateChannelFlow stateChannelFlow4 = new StateChannelFlow(null);
        this.loginErrorState = stateChannelFlow4;
        // The combiner is created with a null continuation; its invoke copies it with the real
        // continuation for each combination, so this instance is never run itself.
        this.uiState = new CombinedFlow(2, new Flow[]{loginModeFlow, loginModeFlow2, limitMode, new StateTransform(stateChannelFlow4, 8), stateChannelFlow3, this.loadingState}, new LoginStateCombiner(this, null));
    }
}
