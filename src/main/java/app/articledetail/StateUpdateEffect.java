package app.articledetail;

import kotlin.coroutines.Continuation;

import lang.Unit;

import coroutines.SuspendLambda;

import functions.SuspendFunction;

import results.ResultUtils;

/**
 * Copies each emitted state into viewModel.state.
 */
public final class StateUpdateEffect extends SuspendLambda implements SuspendFunction {

    public StateUpdateEffect(ArticleDetailViewModel viewModel, Continuation continuation) {

        super(2, continuation);
        this.viewModel = viewModel;
    }

	@Override
	public Object invokeSuspend(Object result) {
		ResultUtils.throwOnFailure(result);
		
	    ArticleDetailState state = (ArticleDetailState) this.state;
	    // A null state, such as one from ShoppingStateCombiner, leaves the current state as it is.
	    if(state != null) {
	        viewModel.state.setValue(state);
	    }
	    
	    return Unit.INSTANCE;
	}
	
    public final ArticleDetailViewModel viewModel;

    public Object state;
    
    @Override
    public Object invoke(Object articleDetailState, Object continuation) {

        // Each emission gets its own instance through create, holding that state.
        StateUpdateEffect stateupdateeffect = (StateUpdateEffect) create((ArticleDetailState) articleDetailState, (Continuation) continuation);
        
        Unit unit = Unit.INSTANCE;
        // invokeSuspend finishes without suspending here, so Unit is always returned.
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
