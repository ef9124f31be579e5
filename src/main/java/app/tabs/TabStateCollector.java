package app.tabs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import digital.riag.appsolution.common.view.StatusView;

import arguments.FragmentArguments;

import app.error.AppException;
import app.error.WrappedErrorException;

import flow.FlowCollector;

import fragments.FragmentCompanion;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import lambdas.SyntheticLambda;

import lang.Unit;

import pageinfo.PageInfo;

import results.FailureResult;
import results.SuccessResult;

import kotlin.jvm.internal.Intrinsics;

import tabmodel.TabPage;

import tabs.PagerAdapterObserver;
import tabs.TabLayoutMediator;
import tabs.TabLayoutOnPageChangeCallback;
import tabs.ViewPagerOnTabSelectedListener;

import views.ViewExtensions;

/**
 * Collects the tab page flows: kind 0 receives tab states, kind 1 the refresh indicator,
 * any other kind triggers a reload after an error.
 */
public final class TabStateCollector implements FlowCollector {
    /**
     * Fragment whose binding and view model every branch reads or updates.
     */
    public final TabPageFragment fragment;
    /**
     * Fixed per instance, so one collector serves one flow. emit casts the value to TabState for
     * kind 0 and to Boolean otherwise, so a value of the wrong type fails with ClassCastException.
     */
    public final int kind;
    /**
     * The mediator from the previous SuccessState and the three listeners it registered. They are
     * null until the first page with tabs arrives, and are kept so the next SuccessState can
     * detach them before attaching new ones.
     */
    private TabLayoutMediator attachedMediator;
    private TabLayoutOnPageChangeCallback attachedPageChangeCallback;
    private ViewPagerOnTabSelectedListener attachedTabSelectedListener;
    private PagerAdapterObserver attachedAdapterObserver;

    public TabStateCollector(TabPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Boolean handler for every kind other than 0. The continuation is not used, and the result is
     * always Unit.
     */
    public final Object handleFlag(boolean flag, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        TabPageFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                {
                    FragmentCompanion companion = TabPageFragment.Companion;
                    // Mirrors the flag onto the root view's refresh indicator, showing it when
                    // true and hiding it when false.
                    fragment.getBinding().rootView.setRefreshing(flag);
                    return unit;
                }
            default:
                // Retries only when the flag is true and the view model's current state is an
                // ErrorState whose exception is a WrappedErrorException; any other state or
                // exception does nothing. The reload passes the fragment's CODENAME argument as
                // the title and true for userRefresh.
                if (flag) {
                    FragmentCompanion companion = TabPageFragment.Companion;
                    Object value = fragment.getViewModel().state.getValue();
                    ErrorState errorState = value instanceof ErrorState ? (ErrorState) value : null;
                    AppException exception = errorState != null ? errorState.exception : null;
                    if (exception instanceof WrappedErrorException) {
                        fragment.getViewModel().loadTabPage(FragmentArguments.stringArgument(fragment, "CODENAME"), true);
                    }
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    TabState state = (TabState) o;
                    TabPageFragment fragment = this.fragment;
                    // Loading disables the root view, hides the status view, tab layout and pager,
                    // shows the loading view, and clears the title.
                    if (state instanceof LoadingState) {
                        FragmentCompanion companion = TabPageFragment.Companion;
                        fragment.getBinding().rootView.setEnabled(false);
                        StatusView statusView = fragment.getBinding().tabPageStatusView;
                        Intrinsics.checkNotNullExpressionValue(statusView, "tabPageStatusView");
                        ViewExtensions.hide(statusView);
                        View loadingView = fragment.getBinding().tabPageLoadingView;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "tabPageLoadingView");
                        loadingView.setVisibility(0);
                        TabLayout tabLayout = fragment.getBinding().tabPageTabLayout;
                        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabPageTabLayout");
                        ViewExtensions.hide(tabLayout);
                        ViewPager2 viewPager = fragment.getBinding().tabPageViewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager, "tabPageViewPager");
                        ViewExtensions.hide(viewPager);
                        fragment.setPageTitle("");
                    } else if (state instanceof SuccessState) {
                        SuccessState success = (SuccessState) state;
                        String title = success.tabPage.title;
                        FragmentCompanion companion = TabPageFragment.Companion;
                        // The title is applied even when the page has no tab list.
                        fragment.setPageTitle(title);
                        TabPage tabPage = success.tabPage;
                        List tabs = tabPage.tabs;
                        // Without a tab list, the pager, tab strip and loading and status views
                        // are left as they were; only the title and the page info are applied.
                        if (tabs != null) {
                            fragment.getBinding().rootView.setEnabled(true);
                            // A new adapter is built for every success state, so the pager
                            // rebuilds its fragments from the new list. It must be set before the
                            // mediator below, which reads it from the pager.
                            fragment.pagerAdapter = new TabPagerAdapter(tabs, fragment);
                            fragment.getBinding().tabPageViewPager.setAdapter(fragment.pagerAdapter);
                            // Passing false jumps to the saved tab without a smooth scroll.
                            fragment.getBinding().tabPageViewPager.setCurrentItem(success.currentTabPosition, false);
                            TabLayout tabLayout = fragment.getBinding().tabPageTabLayout;
                            Intrinsics.checkNotNullExpressionValue(tabLayout, "tabPageTabLayout");
                            // The tab strip is shown only when there are at least two tabs.
                            ViewExtensions.setVisible(tabLayout, tabs.size() > 1);
                            // Attaches the tab layout to the pager the way TabLayoutMediator.attach() does.
                            TabLayout mediatorTabLayout;
                            ViewPager2 mediatorViewPager;
                            TabLayoutMediator mediator = new TabLayoutMediator(mediatorTabLayout = fragment.getBinding().tabPageTabLayout, mediatorViewPager = fragment.getBinding().tabPageViewPager, new SyntheticLambda(tabs, 23));
                            // Throws IllegalStateException if this mediator is already attached or
                            // the pager has no adapter; otherwise the adapter is stored on the
                            // mediator for use below.
                            if (mediator.attached) {
                                throw new IllegalStateException("TabLayoutMediator is already attached");
                            }
                            if ((mediator.adapter = mediatorViewPager.getAdapter()) == null) {
                                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                            }
                            // Removes the previous mediator's page callback, tab listener and
                            // adapter observer and marks it detached, so repeated success states
                            // do not stack listeners on the same views.
                            if (attachedMediator != null) {
                                ((List) mediatorViewPager.mExternalPageChangeCallbacks.mCallbacks).remove(attachedPageChangeCallback);
                                mediatorTabLayout.selectedListeners.remove(attachedTabSelectedListener);
                                attachedMediator.adapter.unregisterAdapterDataObserver(attachedAdapterObserver);
                                attachedMediator.attached = false;
                            }
                            mediator.attached = true;
                            // Page changes in the pager now move the tab selection.
                            TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutOnPageChangeCallback(mediatorTabLayout);
                            ((List) mediatorViewPager.mExternalPageChangeCallbacks.mCallbacks).add(pageChangeCallback);
                            // Selecting a tab moves the pager. The contains check keeps an equal
                            // listener from being added twice.
                            ViewPagerOnTabSelectedListener tabSelectedListener = new ViewPagerOnTabSelectedListener(mediatorViewPager, true);
                            ArrayList selectedListeners = mediatorTabLayout.selectedListeners;
                            if (!selectedListeners.contains(tabSelectedListener)) {
                                selectedListeners.add(tabSelectedListener);
                            }
                            // The observer ties adapter data changes to the mediator, and
                            // populateTabsFromPagerAdapter then builds tabs from the adapter's
                            // current contents.
                            PagerAdapterObserver adapterObserver = new PagerAdapterObserver(mediator);
                            mediator.adapter.registerAdapterDataObserver(adapterObserver);
                            mediator.populateTabsFromPagerAdapter();
                            // Remembered so the next success state can detach them.
                            attachedMediator = mediator;
                            attachedPageChangeCallback = pageChangeCallback;
                            attachedTabSelectedListener = tabSelectedListener;
                            attachedAdapterObserver = adapterObserver;
                            // Moves the tab indicator to the pager's current item, which is the
                            // position set above.
                            mediatorTabLayout.setScrollPosition(mediatorViewPager.getCurrentItem(), 0.0F, true, true, true);
                            // With tabs in place, the status and loading views are hidden and the
                            // pager is shown.
                            StatusView statusView = fragment.getBinding().tabPageStatusView;
                            Intrinsics.checkNotNullExpressionValue(statusView, "tabPageStatusView");
                            ViewExtensions.hide(statusView);
                            ProgressBar loadingView = fragment.getBinding().tabPageLoadingView;
                            Intrinsics.checkNotNullExpressionValue(loadingView, "tabPageLoadingView");
                            ViewExtensions.hide(loadingView);
                            View viewPagerView = fragment.getBinding().tabPageViewPager;
                            Intrinsics.checkNotNullExpressionValue(viewPagerView, "tabPageViewPager");
                            viewPagerView.setVisibility(0);
                        }
                        PageInfo pageInfo = tabPage.pageInfo;
                        // Page info is forwarded as a SuccessResult even when the tab list is
                        // absent.
                        if (pageInfo != null) {
                            TabPageFragment.handleResult(fragment, new SuccessResult(pageInfo));
                        }
                    } else if (state instanceof ErrorState) {
                        AppException exception = ((ErrorState) state).exception;
                        // The error goes to handleResult as a FailureResult; any reload happens
                        // separately, through handleFlag on collectors of other kinds.
                        TabPageFragment.handleResult(fragment, new FailureResult(exception));
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 and the default both delegate to handleFlag, which branches on kind
                    // again; the cast fails unless the value is a non-null Boolean.
                    handleFlag((Boolean) o, continuation);
                    return unit;
                }
            default:
                {
                    handleFlag((Boolean) o, continuation);
                    return unit;
                }
        }
    }
}
