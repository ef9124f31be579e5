/*
 * Holds the login repository, rejecting a null one at construction; no other behaviour is defined
 * here.
 */
package app.login.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUseCase {
    public final app.errors.LoginUseCase loginRepo;

    public LoginUseCase(app.errors.LoginUseCase loginRepository) {
        Intrinsics.checkNotNullParameter(loginRepository, "loginRepo");
        this.loginRepo = loginRepository;
    }
}
