/*
 * Holds the screen state for an article detail view. The constructor checks and stores its
 * collaborators, reads the cart_enabled resource flag, sets the inherited state to LoadingState
 * and at once starts a fetch through ArticleDetailJobsKt. showArticle turns a fetched
 * ArticleDetails into a SuccessState and, when the shopping list is enabled, starts the
 * shopping-list query. The view model itself is passed to the job functions, so they share its
 * state, its flags and its repositories.
 */
package app.articledetail;

import android.app.Application;

import cz.penny.app.R;

import app.base.ContentViewModel;

import app.cart2.CartStateHolder;

import kotlin.jvm.internal.Intrinsics;

import app.shoppinglist.data.ShoppingListRepository;

import app.state.ReferenceHolder;

import app.storefinder.config.GetAppConfigUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import info.body.ArticleDetails;

import repository.ArticleDetailRepository;

public final class ArticleDetailViewModel extends ContentViewModel {

    public final MutableStateFlow state2;
    public final ReferenceHolder favoritesManager;

    public final ArticleDetailRepository repository;
    public final CartStateHolder cartManager;
    public final ShoppingListRepository shoppingListRepo;
    public final GetAppConfigUseCase configRepo;
    
    /**
     * Read once from resources at construction and copied into every SuccessState that showArticle
     * builds.
     */
    public final boolean cartEnabled;

    public ArticleDetailViewModel(ArticleDetailRepository repository, ShoppingListRepository shoppingListRepository, GetAppConfigUseCase configRepo, CartStateHolder cartManager, ReferenceHolder favoritesManager, Application application) {

        super();
        
        Intrinsics.checkNotNullParameter(repository, "articleDetailRepo");
        Intrinsics.checkNotNullParameter(shoppingListRepository, "shoppingListRepo");

        Intrinsics.checkNotNullParameter(configRepo, "configRepo");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(application, "application");

        this.repository = repository;
        this.shoppingListRepo = shoppingListRepository;
        this.configRepo = configRepo;
        this.cartManager = cartManager;
        this.favoritesManager = favoritesManager;
        this.state2 = StateFlowKt.MutableStateFlow(Integer.valueOf(0));

        this.cartEnabled = application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
        
        // Loading is set before startFetch runs; if the fetch published a result synchronously,
        // setting Loading afterwards would overwrite it.
        state.setValue(LoadingState.INSTANCE);
        
        ArticleDetailJobsKt.startFetch(this);
    }

    /**
     * Static entry point that always marks detailsLoaded true. The shopping-list query starts only
     * after the SuccessState is published, so code reading viewModel.state from then on finds a
     * SuccessState.
     */
    public static final void showArticle(ArticleDetailViewModel viewModel, ArticleDetails article, boolean isShoppingListEnabled) {

      // getClass() acts only as a null check: a null viewModel throws NullPointerException here,
      // before any state is built.
      viewModel.getClass();
      SuccessState successState = new SuccessState(article, isShoppingListEnabled, viewModel.cartEnabled, true);
      viewModel.state.setValue(successState);

      if(isShoppingListEnabled) {
        ArticleDetailJobsKt.startShoppingListQuery(viewModel, article);
      }
    }
}
