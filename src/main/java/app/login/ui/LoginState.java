/*
 * Immutable value for the login screen: two text-field states and three button states, compared,
 * hashed and printed by content.
 */
package app.login.ui;

import app.cart.ButtonState;
import app.cart.TextFieldState;

import kotlin.jvm.internal.Intrinsics;

public final class LoginState {
    public final TextFieldState email;
    public final TextFieldState password;
    public final ButtonState loginButton;
    public final ButtonState forgotButton;
    public final ButtonState registerButton;

    public LoginState(TextFieldState email, TextFieldState password, ButtonState loginButton, ButtonState forgotButton, ButtonState registerButton) {
        this.email = email;
        this.password = password;
        this.loginButton = loginButton;
        this.forgotButton = forgotButton;
        this.registerButton = registerButton;
    }

    /**
     * Compares fields in declaration order with Intrinsics.areEqual, which accepts nulls on either
     * side, and stops at the first mismatch; any argument that is not a LoginState, including
     * null, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginState)) {
            return false;
        }
        LoginState loginState = (LoginState) obj;
        if (!Intrinsics.areEqual(this.email, loginState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, loginState.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginButton, loginState.loginButton)) {
            return false;
        }
        if (Intrinsics.areEqual(this.forgotButton, loginState.forgotButton)) {
            return Intrinsics.areEqual(this.registerButton, loginState.registerButton);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes with multiplier 31 in the order equals compares them; for
        // example an email hash of 1 with all others 0 gives 31^4 = 923521, and equal states
        // always hash alike.
        return this.registerButton.hashCode() + ((this.forgotButton.hashCode() + ((this.loginButton.hashCode() + ((this.password.hashCode() + (this.email.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LoginIntState(email=" + this.email + ", password=" + this.password + ", loginButton=" + this.loginButton + ", forgotButton=" + this.forgotButton + ", registerButton=" + this.registerButton + ")";
    }
}
