/*
 * Builds the fragment for each ViewPager2 position from the NavigationPage at that index of the
 * supplied list, and the list size is the page count. Some page types get a new fragment directly.
 * Category and content pages go through ContentPageFragment.newInstance with the position and a
 * codename. Article and tab pages carry their codename in a CODENAME argument. Any other page type
 * throws NoWhenBranchMatchedException.
 */
package app.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.article2.ContentPageFragment;
import app.filter.ui.FilterFragment;
import app.host.HostActivity;
import app.navigation.AppInboxPage;
import app.navigation.ArticleCategoriesPage;
import app.navigation.ArticlePage;
import app.navigation.ArticleSearchPage;
import digital.riag.appsolution.articlesearch.presentation.ArticleSearchFragment;
import app.navigation.ContentPage;
import app.navigation.MyProductsPage;
import app.navigation.NavigationPage;
import app.navigation.ShoppingCartPage;
import app.navigation.ShoppingListPage;
import app.navigation.StoreFinderPage;
import app.navigation.TabPage;
import app.storefinder.StoreFinderFragment;
import app.tabs.TabPageFragment;
import shoppinglist.ShoppingListFragment;
import support.Checks;

public final class ScreenPagerAdapter extends FragmentStateAdapter {
    /**
     * Stored as given and read on every count and create call. Changing it later needs the usual
     * adapter change notifications to keep the pager in step.
     */
    public final List items;

    public ScreenPagerAdapter(HostActivity hostActivity, List list) {
        // The activity's fragment manager and lifecycle host every fragment this adapter creates.
        super(hostActivity.getSupportFragmentManager(), hostActivity.getLifecycle());
        Checks.checkParam(hostActivity, "activity");
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment fragment;
        // Type tests run in order, and ArticleCategoriesPage is checked before ContentPage, so it
        // always gets the fixed codename articleCategories. For example, an ArticleCategoriesPage
        // at position 3 becomes newInstance(3, "articleCategories").
        NavigationPage navigationPage = (NavigationPage) this.items.get(i);
        if (navigationPage instanceof StoreFinderPage) {
            fragment = new StoreFinderFragment();
        } else if (navigationPage instanceof ShoppingListPage) {
            fragment = new ShoppingListFragment();
        } else if (navigationPage instanceof ArticleCategoriesPage) {
            fragment = ContentPageFragment.newInstance(i, "articleCategories");
        } else if (navigationPage instanceof ContentPage) {
            String str = ((ContentPage) navigationPage).codename;
            fragment = ContentPageFragment.newInstance(i, str);
        } else if (navigationPage instanceof ArticlePage) {
            String str2 = ((ArticlePage) navigationPage).codename;
            Checks.checkParam(str2, "codename");
            Fragment articlePageFragment = new app.article.ArticlePageFragment();
            Bundle bundle = new Bundle();
            // The codename travels in the fragment's arguments Bundle, which Android restores when
            // it recreates the fragment; a constructor field would be lost.
            bundle.putString("CODENAME", str2);
            articlePageFragment.setArguments(bundle);
            fragment = articlePageFragment;
        } else if (navigationPage instanceof MyProductsPage) {
            fragment = new FilterFragment();
        } else if (navigationPage instanceof TabPage) {
            String str3 = ((TabPage) navigationPage).codename;
            Checks.checkParam(str3, "codename");
            Fragment tabPageFragment = new TabPageFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("CODENAME", str3);
            tabPageFragment.setArguments(bundle2);
            fragment = tabPageFragment;
        } else if (navigationPage instanceof ShoppingCartPage) {
            // Shopping cart and app inbox pages each get a plain base Fragment with no arguments.
            fragment = new Fragment() /* Interim (shell): ShoppingCartFragment once it builds */;
        } else if (navigationPage instanceof ArticleSearchPage) {
            fragment = new ArticleSearchFragment();
        } else if (navigationPage instanceof AppInboxPage) {
            fragment = new Fragment() /* Interim (shell): InboxFragment once it builds */;
        } else {
            // Reached only for a NavigationPage subtype that none of the tests above cover.
            throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }
}
