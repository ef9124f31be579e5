/*
 * Holds the shopping list screen's state as flows and starts its database work as coroutines in
 * the view model scope. ShoppingListItemsMapper combines itemsState, checkedExpanded and
 * quantityEditing into uiState, which starts eagerly with Empty. User actions record a tracking
 * event where they do and then launch a task built with this view model. Removals also post an
 * event through eventState.
 */
package app.repository;

import tracking.TrackingEvent;
import tracking.EventTrackingKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import app.storage.ShoppingListConfigRepository;

import app.shoppinglist.data.ShoppingListRepository;

import app.shoppinglist.db.ShoppingListItem;

import events.EventWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


public final class ShoppingListViewModel extends ViewModel {
    public final ShoppingListConfigRepository configRepo;
    public final MutableStateFlow<Function0> focusState;
    public final MutableStateFlow<List<ShoppingListItem>> itemsState;
    public final ShoppingListRepository repo;
    public final MutableStateFlow<Boolean> checkedExpanded;
    public final MutableStateFlow<EventWrapper> eventState;
    public final MutableStateFlow<Function0> pendingFocus;
    public final MutableStateFlow<Boolean> quantityEditing;
    public final StateFlow<ShoppingListUiState> uiState;

    public ShoppingListViewModel(ShoppingListRepository repo, ShoppingListConfigRepository shoppingListConfigRepo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(shoppingListConfigRepo, "shoppingListConfigRepo");
        this.repo = repo;
        this.configRepo = shoppingListConfigRepo;
        this.itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // pendingFocus and focusState are the same flow, so a value set through either is read
        // through both.
        MutableStateFlow c = StateFlowKt.MutableStateFlow(null);
        this.pendingFocus = c;
        this.focusState = c;
        MutableStateFlow c2 = StateFlowKt.MutableStateFlow(null);
        this.eventState = c2;
        MutableStateFlow c4 = StateFlowKt.MutableStateFlow(false);
        this.checkedExpanded = c4;
        MutableStateFlow c5 = StateFlowKt.MutableStateFlow(false);
        this.quantityEditing = c5;
        // Eager sharing runs the combine from construction onward, so uiState stays current even
        // before anything collects it.
        this.uiState = FlowKt.stateIn(FlowKt.combine(this.itemsState, c4, c5, new ShoppingListItemsMapper(this, null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Empty.instance);
        // Two observer tasks start with the view model and run in its scope.
        launch(new ObserveItemsTask(this, null));
        launch(new ObserveConfigTask(this, null));
    }

    public final void itemClicked(ShoppingListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The event reflects the state being left: an item already checked logs MarkOpen, and an
        // unchecked one logs MarkDone.
        EventTrackingKt.trackEvent(item.isChecked ? TrackingEvent.MarkOpen : TrackingEvent.MarkDone, "shoppinglist", "shoppinglist", "fromUserInput", item.categoryName, item.text);
        launch(new ToggleItemTask(this, item, null));
    }

    public final void itemSwiped(ShoppingListItem item, int i) {
        Intrinsics.checkNotNullParameter(item, "item");
        EventTrackingKt.trackEvent(item.isChecked ? TrackingEvent.MarkOpen : TrackingEvent.MarkDone, "shoppinglist", "shoppinglist", "fromUserInput", item.categoryName, item.text);
        launch(new SwipeItemTask(i, this, item, null));
    }

    public final void showError(int i, Function0 errorHandler) {
        eventState.setValue(new EventWrapper(i, 1, errorHandler));
    }

    /**
     * Static helper that tracks the removal and launches the delete task. Without waiting for that
     * task, it posts an event with 1 and an ItemAction built from the item and view model.
     */
    public static final void removeItem(ShoppingListItem item, ShoppingListViewModel viewModel) {
        viewModel.getClass();
        EventTrackingKt.trackEvent(TrackingEvent.RemoveProduct, "shoppinglist", "shoppinglist", "fromUserInput", item.categoryName, item.text);
        viewModel.launch(new RemoveItemTask(viewModel, item, null));
        viewModel.showError(1, new ItemAction(item, viewModel));
    }

    /** Starts a task of this screen in the view model's scope. */
    final void launch(kotlin.jvm.functions.Function2 task) {
        // Tasks run with the default start on the scope's own context and are cancelled together
        // with the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    /** The items as the database last gave them. */
    public final StateFlow<List<ShoppingListItem>> getItems() {
        return itemsState;
    }

    public final void setItemChecked(ShoppingListItem item) {
        itemClicked(item);
    }

    /**
     * A quantity below 1 removes the item, like swiping it away; otherwise the item takes it.
     */
    public final void updateItemQuantity(ShoppingListItem item, int quantity) {
        // Example: a quantity of 0 or -2 removes the item, with tracking and the posted event,
        // while 3 updates a copy of the item holding 3.
        if (quantity < 1) {
            removeItem(item, this);
        } else {
            launch(new UpdateItemsTask(this, CollectionsKt.listOf(ShoppingListItem.copy(item, false, quantity, 0x17F)), 1, null));
        }
    }

    public final void deleteAllItems() {
        // Works on the items snapshot at call time, so later changes from the database are not
        // included.
        launch(new UpdateItemsTask(this, (List) itemsState.getValue(), 0, null));
    }

    public final void deleteItems(List items) {
        // The int passed to UpdateItemsTask selects its work: deletions pass 0, quantity changes
        // 1, marking all 2 and restoring 3.
        launch(new UpdateItemsTask(this, items, 0, null));
    }

    public final void markAllItems() {
        launch(new UpdateItemsTask(this, (List) itemsState.getValue(), 2, null));
    }

    public final void restoreItems(List items) {
        launch(new UpdateItemsTask(this, items, 3, null));
    }

    /** Offers to undo the removal of count items. */
    public final void showUndo(int count, Function0 undo) {
        // Same as showError, with the count as its number.
        showError(count, undo);
    }
}
