/*
 * Builds one of three view models on demand, chosen by the index fixed at construction: 0 gives an
 * ArticleDetailViewModel, 1 a ProductListViewModel, and any other value an ArticleSearchViewModel.
 * The six injected providers are reused by position, so a slot can mean a different dependency for
 * each index, and the field names only match index 0. For example, configProvider supplies the
 * config use case for index 0, a ShoppingListRepository for index 1 and a CartStateHolder
 * otherwise. Every get() call asks the providers again and constructs a new view model. Only the
 * index-0 path routes the repository provider through a DoubleCheck.
 */
package app.articledetail;

import android.app.Application;

import java.util.Objects;

import app.articles2.ArticleRepository;
import app.articles2.MyProductsRepository;

import account.AccountStore;

import app.cart2.CartStateHolder;

import app.filter.ui.ProductListViewModel;

import app.search.ArticleSearchViewModel;

import app.shoppinglist.data.ShoppingListRepository;

import app.state.ReferenceHolder;

import app.storefinder.config.GetAppConfigUseCase;

import di.provider.DoubleCheck;
import di.provider.ScopedProvider;

import providers.Provider;

import repository.ArticleDetailRepository;

public final class ArticleDetailProvider implements ScopedProvider {

    /**
     * Dependency providers kept in constructor order; what each one yields depends on index, as
     * get() shows.
     */
    public final Provider repoProvider;
    public final Provider shoppingListProvider;
    public final Provider configProvider;

    public final Provider cartProvider;
    public final Provider favoritesProvider;
    public final Provider applicationProvider;

    /**
     * repoProvider arrives typed as ScopedProvider but is stored as a plain Provider; index is
     * final, so one instance always builds the same kind of view model.
     */
    public ArticleDetailProvider(ScopedProvider repoProvider, Provider shoppingListProvider, Provider configProvider, Provider cartProvider, Provider favoritesProvider, Provider applicationProvider, int index) {

        super();
        this.index = index;
        this.repoProvider = repoProvider;
        this.shoppingListProvider = shoppingListProvider;
        this.configProvider = configProvider;
        this.cartProvider = cartProvider;

        this.favoritesProvider = favoritesProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // The local numbering runs backwards: localProvider6 is repoProvider and localProvider1 is
        // applicationProvider.
        int i = index;
        Provider localProvider1 = applicationProvider;
        Provider localProvider2 = favoritesProvider;
        Provider localProvider3 = cartProvider;
        Provider localProvider4 = configProvider;
        Provider localProvider5 = shoppingListProvider;
        Provider localProvider6 = repoProvider;
        ArticleDetailViewModel articleDetailVm;
        ProductListViewModel pListVm;
        ArticleSearchViewModel searchVm;
        switch (i) {
            case 0:
                Object localDoubleCheck = DoubleCheck.UNINITIALIZED;
                ArticleDetailRepository repo;
                // The repository provider is wrapped in a DoubleCheck, whose get() gives the
                // repository, unless it already is an ArticleDetailRepository. A null provider
                // throws NullPointerException.
                if ((localProvider6 instanceof ArticleDetailRepository)) {
                    repo = (ArticleDetailRepository)localProvider6;
                } else {
                    repo = (ArticleDetailRepository) new DoubleCheck(Objects.requireNonNull(localProvider6)).get();
                }
                // The get() calls follow the view model's constructor parameter order; a provider
                // yielding the wrong type fails here with ClassCastException.
                ShoppingListRepository shopping = (ShoppingListRepository)localProvider5.get();
                GetAppConfigUseCase config = (GetAppConfigUseCase) localProvider4.get();
                CartStateHolder cart = (CartStateHolder)localProvider3.get();
                ReferenceHolder favorites = (ReferenceHolder)localProvider2.get();
                Application localApplication = (Application)localProvider1.get();
                articleDetailVm = new ArticleDetailViewModel(repo, shopping, config,
                  cart, favorites, localApplication);
                return articleDetailVm;
            case 1:
                // For index 1, shoppingListProvider yields the AccountStore and configProvider
                // yields the ShoppingListRepository; the repository comes straight from get()
                // without a DoubleCheck.
                MyProductsRepository repo1 = (MyProductsRepository)localProvider6.get();
                AccountStore accounts = (AccountStore)localProvider5.get();
                ShoppingListRepository shopping1 = (ShoppingListRepository)localProvider4.get();
                CartStateHolder cart1 = (CartStateHolder)localProvider3.get();
                ReferenceHolder favorites1 = (ReferenceHolder)localProvider2.get();
                Application localApplication1 = (Application)localProvider1.get();
                pListVm = new ProductListViewModel(repo1, accounts, shopping1, cart1,
                  favorites1, localApplication1);
                return pListVm;
            default:
                // Any index other than 0 or 1, negative ones included, lands here; compared with
                // index 0, cartProvider and configProvider swap roles.
                ArticleRepository repo2 = (ArticleRepository)localProvider6.get();
                ShoppingListRepository shopping2 = (ShoppingListRepository)localProvider5.get();
                CartStateHolder cart2 = (CartStateHolder)localProvider4.get();
                GetAppConfigUseCase config2 = (GetAppConfigUseCase)localProvider3.get();
                ReferenceHolder favorites2 = (ReferenceHolder)localProvider2.get();
                Application localApplication2 = (Application)localProvider1.get();
                searchVm = new ArticleSearchViewModel(repo2, shopping2, cart2, config2,
                  favorites2, localApplication2);
                return searchVm;
        }

    }

    /**
     * Selects the branch in get(); set once by the constructor.
     */
    public final int index;
}
