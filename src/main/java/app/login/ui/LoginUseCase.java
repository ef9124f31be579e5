package app.login.ui;

import app.content3.Intrinsics;

import app.errors.LoginRepository;

/**
 * Holds the login repository. A null repository is rejected.
 */
public final class LoginUseCase {
    public final LoginRepository loginRepo;

    public LoginUseCase(LoginRepository loginRepository) {
        Intrinsics.checkNotNullParameter(loginRepository, "loginRepo");
        this.loginRepo = loginRepository;
    }
}
