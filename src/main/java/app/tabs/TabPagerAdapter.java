/*
 * Supplies a ViewPager2 with one fragment per tab entry, using the host fragment's child fragment
 * manager and lifecycle. createFragment picks the fragment from the entry type's ordinal: 0 builds
 * a content page from contentId, 1 an article page with the slug under ARG_SLUG, and 2 a web view
 * with URL set and TITLE null. The field each type reads must be non-null, or the check throws.
 */
package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.article.ArticlePageFragment;

import kotlin.collections.CollectionsKt;

import app.article2.ContentPageFragment;


import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import tabmodel.TabEntry;

import app.webview.WebViewFragment;


public final class TabPagerAdapter extends FragmentStateAdapter {
    public final Fragment host;
    public final List tabs;

    public TabPagerAdapter(List tabs, TabPageFragment host) {
        super(host.getChildFragmentManager(), host.getLifecycle());
        this.tabs = tabs;
        this.host = host;
    }

    @Override
    public final Fragment createFragment(int position) {
        // getOrNull turns an out-of-range position into null, which is reported as an
        // IllegalStateException naming the position. For example, position 3 in a list of three
        // tabs fails.
        TabEntry tab = (TabEntry) CollectionsKt.getOrNull(this.tabs, position);
        if (tab == null) {
            throw new IllegalStateException("no tab for position " + position + " defined");
        }
        Fragment fragment;
        switch (tab.type.ordinal()) {
            case 0: {
                String contentId = tab.contentId;
                Intrinsics.checkNotNull(contentId);
                fragment = ContentPageFragment.newInstance(-1, contentId);
                break;
            }
            case 1: {
                String slug = tab.slug;
                Intrinsics.checkNotNull(slug);
                fragment = new ArticlePageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ARG_SLUG", slug);
                fragment.setArguments(bundle);
                break;
            }
            case 2: {
                String url = tab.url;
                Intrinsics.checkNotNull(url);
                fragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                bundle.putString("TITLE", null);
                fragment.setArguments(bundle);
                break;
            }
            default:
                // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // The count equals the list size, so createFragment is only valid for positions 0 to size
        // minus 1.
        return this.tabs.size();
    }
}
