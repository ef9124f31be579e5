/*
 * Applies an emitted ArticleDetailState to the view model. invoke creates a fresh instance through
 * create, which stores the state, then runs invokeSuspend synchronously. invokeSuspend writes that
 * state into viewModel.state unless it is null.
 */
package app.articledetail;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StateUpdateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public StateUpdateEffect(ArticleDetailViewModel viewModel, Continuation continuation) {

        super(2, continuation);
        this.viewModel = viewModel;
    }

	@Override
	public Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		
	    ArticleDetailState state = (ArticleDetailState) this.state;
	    if(state != null) {
	        viewModel.state.setValue(state);
	    }
	    
	    return Unit.INSTANCE;
	}
	
    public final ArticleDetailViewModel viewModel;

    /**
     * Set by create; invoke has already cast the argument, so a value of the wrong type fails
     * there with ClassCastException.
     */
    public Object state;
    
    @Override
    public Object invoke(Object articleDetailState, Object continuation) {

        StateUpdateEffect stateupdateeffect = (StateUpdateEffect) create((ArticleDetailState) articleDetailState, (Continuation) continuation);
        
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; invoke always reports Unit.
        stateupdateeffect.invokeSuspend(unit);
        
        return unit;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {

        StateUpdateEffect stateupdateeffect = new StateUpdateEffect(viewModel, continuation);
        stateupdateeffect.state = obj;
        return stateupdateeffect;
    }
}
