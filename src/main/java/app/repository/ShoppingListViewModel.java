package app.repository;

import analytics.AnalyticsEvent;

import androidx.lifecycle.ViewModel;

import c4.g_2;

import app.storage.ShoppingListConfigRepository;

import app.shoppinglist.data.ShoppingListRepository;

import app.shoppinglist.db.ShoppingListItem;

import events.EventWrapper;

import app.content3.i0_2;
import app.content3.x_2;

import qm.m1_2;
import qm.z0_2;

import app.ui.AppHelpers;

public final class ShoppingListViewModel extends ViewModel {
    public final ShoppingListConfigRepository configRepo;
    public final m1_2 focusState;
    public final m1_2 itemsState;
    public final ShoppingListRepository repo;
    public final m1_2 checkedExpanded;
    public final m1_2 eventState;
    public final m1_2 pendingFocus;
    public final m1_2 quantityEditing;
    public final od.z_2 uiState;

    public ShoppingListViewModel(ShoppingListRepository repo, ShoppingListConfigRepository shoppingListConfigRepo) {
        super();
        i0_2.l(repo, "repo");
        i0_2.l(shoppingListConfigRepo, "shoppingListConfigRepo");
        this.repo = repo;
        this.configRepo = shoppingListConfigRepo;
        this.itemsState = z0_2.c(mj.v_2.q);
        // pendingFocus and focusState are the same flow object, so a write through either is seen
        // by both.
        m1_2 c = z0_2.c(null);
        this.pendingFocus = c;
        this.focusState = c;
        m1_2 c2 = z0_2.c(null);
        this.eventState = c2;
        m1_2 c4 = z0_2.c(false);
        this.checkedExpanded = c4;
        m1_2 c5 = z0_2.c(false);
        this.quantityEditing = c5;
        // Argument order matters. The mapper reads the second flow as expanded and the third as
        // closeFocusOnQuantity, so quantityEditing drives that flag.
        this.uiState = i0_2.p(this.itemsState, c4, c5, new ShoppingListItemsMapper(this, null));
        x_2.s1(g_2.V(this), null, 0, new ObserveItemsTask(this, null), 3);
        x_2.s1(g_2.V(this), null, 0, new ObserveConfigTask(this, null), 3);
    }

    public final void itemClicked(ShoppingListItem item) {
        i0_2.l(item, "item");
        // The event is picked from the state before the toggle task runs: a checked item logs
        // MarkOpen, an unchecked one MarkDone.
        i0_2.x0(item.checked ? AnalyticsEvent.MarkOpen : AnalyticsEvent.MarkDone, "shoppinglist", "shoppinglist", "fromUserInput", item.trackingCategory, item.text);
        x_2.s1(g_2.V(this), null, 0, new ToggleItemTask(this, item, null), 3);
    }

    public final void itemSwiped(ShoppingListItem item, int i) {
        i0_2.l(item, "item");
        i0_2.x0(item.checked ? AnalyticsEvent.MarkOpen : AnalyticsEvent.MarkDone, "shoppinglist", "shoppinglist", "fromUserInput", item.trackingCategory, item.text);
        x_2.s1(g_2.V(this), null, 0, new SwipeItemTask(i, this, item, null), 3);
    }

    public final void showError(int i, xj.a_2 errorHandler) {
        AppHelpers.observeWith(eventState, new EventWrapper(i, 1, errorHandler));
    }

    /**
     * The error event and its handler are posted without waiting for the launched removal task.
     */
    public static final void removeItem(ShoppingListItem item, ShoppingListViewModel viewModel) {
        viewModel.getClass();
        i0_2.x0(AnalyticsEvent.RemoveProduct, "shoppinglist", "shoppinglist", "fromUserInput", item.trackingCategory, item.text);
        x_2.s1(g_2.V(viewModel), null, 0, new RemoveItemTask(viewModel, item, null), 3);
        viewModel.showError(1, new ItemAction(item, viewModel));
    }
}
