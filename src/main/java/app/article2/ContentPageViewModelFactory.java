/*
 * Builds a new MainViewModel on each get call by asking each of its nine providers for one value
 * and casting it to the type the constructor expects. The casts in get, not the field names, tell
 * what each provider must supply.
 */
package app.article2;

import account.AccountStore;
import app.account.AccountComponents;
import app.base.Navigator;
import app.cart2.CartStateHolder;
import app.shoppinglist.data.ShoppingListRepository;
import app.state.ReferenceHolder;
import app.storefinder.config.GetAppConfigUseCase;
import app.update.ArticleFetcher;
import network.NetworkClient;

public final class ContentPageViewModelFactory implements ne.b_2 {
    public final kj.a_2 analyticsProvider;
    public final kj.a_2 cartProvider;
    public final kj.a_2 contentRepository;
    public final kj.a_2 favoritesProvider;
    public final kj.a_2 navigationProvider;
    public final kj.a_2 productProvider;
    public final kj.a_2 shoppingListProvider;
    public final kj.a_2 userProvider;
    public final kj.a_2 voucherProvider;

    /**
     * Argument positions fix the wiring; in order, they must supply ArticleFetcher, NetworkClient,
     * AccountComponents, ShoppingListRepository, GetAppConfigUseCase, CartStateHolder,
     * AccountStore, Navigator and ReferenceHolder.
     */
    public ContentPageViewModelFactory(kj.a_2 provider, kj.a_2 provider2, qe.b_2 provider3, re.c_2 provider4, re.c_2 provider5, re.c_2 provider6, kj.a_2 provider7, re.c_2 provider8, re.c_2 provider9) {
        this.contentRepository = provider;
        this.cartProvider = provider2;
        this.userProvider = provider3;
        this.shoppingListProvider = provider4;
        this.productProvider = provider5;
        this.voucherProvider = provider6;
        this.favoritesProvider = provider7;
        this.navigationProvider = provider8;
        this.analyticsProvider = provider9;
    }

    /**
     * Each provider is asked again on every call; a provider that yields another type fails here
     * with ClassCastException.
     */
    @Override
    public final Object get() {
        return new MainViewModel((ArticleFetcher) this.contentRepository.get(), (NetworkClient) this.cartProvider.get(), (AccountComponents) this.userProvider.get(), (ShoppingListRepository) this.shoppingListProvider.get(), (GetAppConfigUseCase) this.productProvider.get(), (CartStateHolder) this.voucherProvider.get(), (AccountStore) this.favoritesProvider.get(), (Navigator) this.navigationProvider.get(), (ReferenceHolder) this.analyticsProvider.get());
    }
}
