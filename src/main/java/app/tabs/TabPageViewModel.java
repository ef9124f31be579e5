/*
 * Holds the tab page screen's state. state starts as LoadingState and loading starts as false, and
 * each is the same flow object as its mutable counterpart, so values set through mutableState or
 * mutableLoading are what collectors see. loadTabPage launches a LoadTabPageTask in the view model
 * scope with the title and the refresh flag, so the work is cancelled when the view model is
 * cleared.
 */
package app.tabs;

import androidx.lifecycle.ViewModel;

import api.TabPageApi;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModelKt;

import mapper.TabPageMapper;

import app.content3.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TabPageViewModel extends ViewModel {
    public final TabPageApi api;
    public final MutableStateFlow loading;
    public int refreshCount;
    public int pendingLoads;
    public final MutableStateFlow mutableLoading;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;
    public final TabPageMapper tabPageMapper;

    public TabPageViewModel(TabPageApi api, TabPageMapper tabPageMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(tabPageMapper, "tabPageMapper");
        this.api = api;
        this.tabPageMapper = tabPageMapper;
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.mutableState = initialState;
        this.state = initialState;
        MutableStateFlow initialLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableLoading = initialLoading;
        this.loading = initialLoading;
    }

    public final void loadTabPage(String title, boolean userRefresh) {
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, 0, new LoadTabPageTask(userRefresh, this, title, null), 3);
    }
}
