/*
 * Produces one binding per instance, chosen by kind, from a module object and an upstream
 * provider. get() casts the module to the type its kind expects, pulls the upstream value and
 * passes it to i0_2.l. It then returns that value unchanged, builds a new value from it, or passes
 * a class to its b method and returns the cast result. Kinds 0, 6, 7, 8 and default use b with
 * ApiService, ContentPageApi, LoginApi, UiService and Tracker. Kind 2 opens SharedPreferences, and
 * kinds 3 to 5 return the upstream repository as is.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import article.ApiService;

import cartdata.CartRepoImpl;

import app.consent.ConsentHelper;

import app.api.ContentPageApi;

import app.main.AppServices;
import core.ServiceHolder;

import ecom.EcomConfigRepoImpl;

import app.ui3.k_2;

import logging.Logger;

import app.errors.LoginApi;

import app.content3.i0_2;

import rating.AppRatingRepoImpl;

import s6.p_2;

import tracking.Tracker;

import ui.UiService;

import w4.e_2;

import app.cancel.x0_2;

// Provides the module bindings; kind selects the binding
public final class ProvidersFactory implements ne.b_2 {
    /**
     * Picks the branch in get(). Values 0 to 8 are explicit, and any other value, negatives
     * included, takes the Tracker branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind: ServiceHolder for 0 and 2, AppServices for 1 and 3 to
     * 6, ConsentHelper for 7, and Logger for 8 and default. Any other type makes the cast in get()
     * throw ClassCastException.
     */
    public final Object module;
    /**
     * Queried anew on every get() call; this class keeps no result of its own between calls.
     */
    public final kj.a_2 provider;

    public ProvidersFactory(Object module, kj.a_2 provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        kj.a_2 provider = this.provider;
        Object object = this.module;
        switch (kind) {
            case 0: {
                ServiceHolder serviceHolder = (ServiceHolder) object;
                x0_2 retrofit = (x0_2) provider.get();
                // getClass() only dereferences the module, so a null module throws
                // NullPointerException here, after provider.get() has already run.
                serviceHolder.getClass();
                i0_2.l(retrofit, "retrofit");
                ApiService apiService = (ApiService) retrofit.b(ApiService.class);
                k_2.V(apiService);
                return apiService;
            }
            case 1: {
                AppServices appServices = (AppServices) object;
                Context context = (Context) provider.get();
                appServices.getClass();
                i0_2.l(context, "context");
                // A new p_2 is built from the context and the constant 5 on every call, then
                // handed to e_2.a.
                return e_2.a(new p_2(context, 5));
            }
            case 2: {
                ServiceHolder serviceHolder = (ServiceHolder) object;
                Application application = (Application) provider.get();
                serviceHolder.getClass();
                i0_2.l(application, "application");
                // Opens the SharedPreferences file named DEBUG_INFORMATION with mode 0, which is
                // Context.MODE_PRIVATE.
                SharedPreferences appPreferences = application.getSharedPreferences("DEBUG_INFORMATION", 0);
                i0_2.k(appPreferences, "getSharedPreferences(...)");
                return appPreferences;
            }
            case 3: {
                AppServices appServices = (AppServices) object;
                // Kinds 3 to 5 return the upstream implementation unchanged. Only the cast and the
                // i0_2.l call stand between provider and caller.
                EcomConfigRepoImpl ecomConfigRepoImpl = (EcomConfigRepoImpl) provider.get();
                appServices.getClass();
                i0_2.l(ecomConfigRepoImpl, "ecomConfigRepoImpl");
                return ecomConfigRepoImpl;
            }
            case 4: {
                AppServices appServices = (AppServices) object;
                AppRatingRepoImpl appRatingRepoImpl = (AppRatingRepoImpl) provider.get();
                appServices.getClass();
                i0_2.l(appRatingRepoImpl, "appRatingRepoImpl");
                return appRatingRepoImpl;
            }
            case 5: {
                AppServices appServices = (AppServices) object;
                CartRepoImpl cartRepoImpl = (CartRepoImpl) provider.get();
                appServices.getClass();
                i0_2.l(cartRepoImpl, "cartRepoImpl");
                return cartRepoImpl;
            }
            case 6: {
                AppServices appServices = (AppServices) object;
                x0_2 retrofit = (x0_2) provider.get();
                appServices.getClass();
                i0_2.l(retrofit, "retrofit");
                // Unlike the other b calls, this result is passed to i0_2.k with a create(...)
                // label and cast only afterwards.
                Object view = retrofit.b(ContentPageApi.class);
                i0_2.k(view, "create(...)");
                return (ContentPageApi) view;
            }
            case 7: {
                ConsentHelper consentHelper = (ConsentHelper) object;
                x0_2 retrofit = (x0_2) provider.get();
                consentHelper.getClass();
                i0_2.l(retrofit, "retrofit");
                LoginApi code = (LoginApi) retrofit.b(LoginApi.class);
                k_2.V(code);
                return code;
            }
            case 8: {
                Logger logger = (Logger) object;
                x0_2 retrofit = (x0_2) provider.get();
                logger.getClass();
                i0_2.l(retrofit, "retrofit");
                UiService uiService = (UiService) retrofit.b(UiService.class);
                k_2.V(uiService);
                return uiService;
            }
            default: {
                Logger logger = (Logger) object;
                x0_2 retrofit = (x0_2) provider.get();
                logger.getClass();
                i0_2.l(retrofit, "retrofit");
                Tracker tracker = (Tracker) retrofit.b(Tracker.class);
                k_2.V(tracker);
                return tracker;
            }
        }
    }
}
