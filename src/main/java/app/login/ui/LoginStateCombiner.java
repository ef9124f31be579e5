/*
 * Turns six upstream values into one screen state for the login page. invoke receives the six
 * values plus a continuation, stores them on a fresh instance and runs its body at once, so the
 * instance the view model holds serves only as a template and separate combinations never share
 * fields. The body hides field errors until isDirty is set, builds the three buttons bound to the
 * view model, and adds an error panel only when an error text is present.
 */
package app.login.ui;

import app.actions.MultiActionLambda;

import app.billing.UiText;
import app.billing.StaticText;

import app.cart.ButtonState;
import app.cart.ErrorState;
import app.cart.ScreenStateContainer;
import app.cart.TextFieldState;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function7;

import kotlin.ResultKt;

import cz.penny.app.R;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

public final class LoginStateCombiner extends SuspendLambda implements Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    public TextFieldState email;
    public TextFieldState password;
    public boolean isLoading;
    public UiText error;
    public boolean isValid;
    public boolean isDirty;
    public final LoginViewModel owner;

    public LoginStateCombiner(LoginViewModel loginViewModel, Continuation continuation) {
        super(7, continuation);
        this.owner = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // The casts rely on the argument order; a value of another type, or a null in any of the
        // three Boolean slots, throws before any state is built.
        TextFieldState textFieldState = (TextFieldState) obj;
        TextFieldState textFieldState2 = (TextFieldState) obj2;
        boolean zBooleanValue = ((Boolean) obj3).booleanValue();
        UiText uiText = (UiText) obj4;
        boolean zBooleanValue2 = ((Boolean) obj5).booleanValue();
        boolean zBooleanValue3 = ((Boolean) obj6).booleanValue();
        LoginStateCombiner loginStateCombiner = new LoginStateCombiner(this.owner, (Continuation) obj7);
        loginStateCombiner.email = textFieldState;
        loginStateCombiner.password = textFieldState2;
        loginStateCombiner.isLoading = zBooleanValue;
        loginStateCombiner.error = uiText;
        loginStateCombiner.isValid = zBooleanValue2;
        loginStateCombiner.isDirty = zBooleanValue3;
        return loginStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; with the Unit passed from invoke it
        // just continues.
        ResultKt.throwOnFailure(obj);
        TextFieldState textFieldState = this.email;
        TextFieldState textFieldState2 = this.password;
        boolean z = this.isLoading;
        UiText uiText = this.error;
        boolean z2 = this.isValid;
        boolean z3 = this.isDirty;
        // While isDirty is false both fields are rebuilt with a null error; once it is true each
        // keeps the error it already carried.
        TextFieldState textFieldStateWithError = TextFieldState.withError(textFieldState, z3 ? textFieldState.error : null);
        TextFieldState textFieldStateWithError2 = TextFieldState.withError(textFieldState2, z3 ? textFieldState2.error : null);
        Object[] objArrCopyOf = Arrays.copyOf(new Object[0], 0);
        StaticText staticText = new StaticText(R.string.login_loginButtonTitle, objArrCopyOf);
        LoginViewModel loginViewModel = this.owner;
        // The login button's action captures the current password and email states with the view
        // model and takes isLoading and isValid as its two flags; the forgot-password and register
        // buttons use ClickHandler cases 0 and 1 with both flags false.
        LoginState loginState = new LoginState(textFieldStateWithError, textFieldStateWithError2, new ButtonState(staticText, new MultiActionLambda(textFieldState2, textFieldState, loginViewModel, 15), z, z2, null, 16), new ButtonState(new StaticText(R.string.login_forgotPasswordButtonTitle, Arrays.copyOf(new Object[0], 0)), new ClickHandler(loginViewModel, 0), false, false, null, 28), new ButtonState(new StaticText(R.string.login_registerButtonTitle, Arrays.copyOf(new Object[0], 0)), new ClickHandler(loginViewModel, 1), false, false, null, 28));
        // A null error text yields no ErrorState; otherwise the error is paired with ClickHandler
        // case 2.
        return new ScreenStateContainer(loginState, uiText != null ? new ErrorState(uiText, new ClickHandler(loginViewModel, 2)) : null);
    }
}
