/*
 * Combines a shopping-list result, a reference map and a selected count into an updated article
 * state. invoke copies the first three arguments into a fresh instance and runs invokeSuspend at
 * once; the fourth argument is ignored. invokeSuspend reads the view model's current state. It
 * returns a new SuccessState with the article's quantity and count filled in only when that state
 * is a SuccessState and the shopping list is NotSet. In every other case it returns null.
 */
package app.articledetail;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

import kotlin.ResultKt;

import app.cart2.FacetResult;
import app.cart2.NotSet;

import app.state.ReferenceHolder;

import info.body.ArticleDetails;

public final class ShoppingStateCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

	/**
	 * Set by invoke just before invokeSuspend runs; read only there.
	 */
	public FacetResult shoppingList;
	public Map refs;
	public int selectedCount;

    public ShoppingStateCombiner(ArticleDetailViewModel viewModel, Continuation continuation) {

        super(5, continuation);
        this.viewModel = viewModel;
    }

    public final ArticleDetailViewModel viewModel;
    
    @Override
    public Object invoke(Object shoppingList, Object refs, Object selectedCount, Object selected, Object continuation) {

        ShoppingStateCombiner shoppingstateCombiner = new ShoppingStateCombiner(viewModel, (Continuation) continuation);
        shoppingstateCombiner.shoppingList = (FacetResult) shoppingList;
        shoppingstateCombiner.refs = (Map) refs;
        shoppingstateCombiner.selectedCount = ((Number) selectedCount).intValue();
        
        return shoppingstateCombiner.invokeSuspend(Unit.INSTANCE);
    }
    
	@Override
	public Object invokeSuspend(Object result) {

		ResultKt.throwOnFailure(result);
		
		FacetResult shoppingList = this.shoppingList;
		Map refs = this.refs;
		int selectedCount = this.selectedCount;
		
	    ArticleDetails newDetails = null;
	    	  
	    ArticleDetailState newAds = null;
	    
	    ArticleDetailState value = (ArticleDetailState) viewModel.state.getValue();
	    
	    boolean isSuccessState = value instanceof SuccessState;
	    if(isSuccessState) {

	        ArticleDetails articleDetails = ((SuccessState)value).article;

            // The article's sku keys the refs map, and a missing entry counts as quantity 0. For
            // example, refs {sku: 3} gives 3 and an empty map gives 0. A non-Integer value throws
            // ClassCastException.
            Object ref = refs.get(articleDetails.sku);
            int selectedQty = ref != null ? (Integer)ref : 0;
            String articleId = articleDetails.sku;

            viewModel.favoritesManager.getClass();
            ReferenceHolder.getInstance(articleId);

            // Copy of the article that carries the looked-up quantity, the selected count and
            // FALSE.
            newDetails = ArticleDetails.copy(articleDetails, selectedQty, selectedCount, Boolean.FALSE, 268238847);
	    }
	    
	    // A NotSet shopping list is the only result that yields a new state. Any other FacetResult
	    // leaves newAds null, so the copy built above is dropped.
	    if (shoppingList instanceof NotSet && isSuccessState) {
	    	if(newDetails != null) {

	    		SuccessState state = (SuccessState)value;
	    		
			    ArticleDetails newArticle = newDetails;
			    boolean isShoppingListEnabled = state.isShoppingListEnabled;
	    		
	    	    // All three flags come from the current state, so only the article changes; a
	    	    // state with list on and cart off keeps both.
	    	    newAds = new SuccessState(newArticle, isShoppingListEnabled,
	    			state.isShoppingCartEnabled, state.detailsLoaded);
	    	}
	    }
	    
	    // Null signals no update; StateUpdateEffect writes nothing for a null state.
	    return newAds;
	}
}
