/*
 * Holds the account store, the cookie configuration and the push service in final public fields.
 * The constructor throws on a null for any of the three, naming the parameter, so the fields are
 * never null after construction.
 */
package app.account;

import account.AccountStore;

import network.CookieConfig;

import push.AppSolutionPush;

import kotlin.jvm.internal.Intrinsics;

public final class AccountComponents {
    public final AccountStore accountManager;
    public final CookieConfig cookieRepo;
    public final AppSolutionPush pushService;

    public AccountComponents(AccountStore appAccountManager, CookieConfig webViewCookieRepo, AppSolutionPush appSolutionPush) {
        Intrinsics.checkNotNullParameter(appAccountManager, "appAccountManager");
        Intrinsics.checkNotNullParameter(webViewCookieRepo, "webViewCookieRepo");
        Intrinsics.checkNotNullParameter(appSolutionPush, "appSolutionPush");
        this.accountManager = appAccountManager;
        this.cookieRepo = webViewCookieRepo;
        this.pushService = appSolutionPush;
    }
}
