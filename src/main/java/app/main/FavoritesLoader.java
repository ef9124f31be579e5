/*
 * Coroutine block, shaped like AppRatingLoader, that checks whether MainActivity's
 * favoritesManager has been set. create builds a new instance for the same activity. invoke runs
 * that instance's invokeSuspend with lj.p_2.a and returns that same value. invokeSuspend returns
 * lj.p_2.a when favoritesManager is present and throws when it is null.
 */
package app.main;

import digital.riag.appsolution.MainActivity;

import kotlin.coroutines.Continuation;

import app.content3.i0_2;

public final class FavoritesLoader extends rj.i_2 implements xj.n_2 {
    public final MainActivity activity;

    public FavoritesLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavoritesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FavoritesLoader favoritesLoader = (FavoritesLoader) create((nm.z_2) scope, (Continuation) completion);
        lj.p_2 unit = lj.p_2.a;
        favoritesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qj.a_2 coroutineSingletons = qj.a_2.COROUTINE_SUSPENDED;
        wb.b_2.G(result);
        if (this.activity.favoritesManager == null) {
            i0_2.q0("favoritesManager");
            // If the call above returns, throwing null raises NullPointerException, so this branch
            // never returns normally.
            throw null;
        }
        return lj.p_2.a;
    }
}
