/*
 * Suspend lambda that pushes each FilterListState it receives into the fragment's filterList view.
 * invoke first calls create, which builds a fresh instance bound to the same fragment and stores
 * the state argument. It then runs invokeSuspend on that instance right away, and invokeSuspend
 * reads the stored state, so it relies on create having run first.
 */
package app.articlelist.ui;

import app.shoppinglist.ui.FilterListState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FilterStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleFilterFragment fragment;
    /**
     * Set only by create; holds the FilterListState for this one run.
     */
    public Object state;

    public FilterStateCoroutine(ArticleFilterFragment articleFilterFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = articleFilterFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterStateCoroutine filterStateCoroutine = new FilterStateCoroutine(this.fragment, continuation);
        filterStateCoroutine.state = obj;
        return filterStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterStateCoroutine filterStateCoroutine = (FilterStateCoroutine) create((FilterListState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so the value it returns is dropped and Unit is returned
        // directly.
        filterStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilterListState filterListState = (FilterListState) this.state;
        this.fragment.getBinding3().filterList.setFilterListState(filterListState);
        return Unit.INSTANCE;
    }
}
