/*
 * Keeps cart state as coroutine flows, each with a starting value, so collectors always get a
 * value on subscribe: entries starts as an empty list, state at NotSet and current at null. Events
 * come from a shared flow with no replay and no buffer, exposed only as a read-only SharedFlow.
 */
package app.cart2;

import callbacks.UpdateCallback;

import kotlin.collections.EmptyList;

import info.body.Article;
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;


public final class CartStateHolder {
    public final MutableStateFlow entries;
    public final MutableStateFlow state;
    public final SharedFlow events;
    public final MutableStateFlow current;

    public CartStateHolder() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.entries = StateFlowKt.MutableStateFlow(emptyList);
        StateFlowKt.MutableStateFlow(emptyList);
        StateFlowKt.MutableStateFlow(emptyList);
        StateFlowKt.MutableStateFlow(null);
        StateFlowKt.MutableStateFlow(null);
        // NotSet is a FacetResult singleton, so by equals the first value collected from state
        // differs from Loading and EmptyCart.
        this.state = StateFlowKt.MutableStateFlow(NotSet.INSTANCE);
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow(sharedFlow);
        this.current = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Static, so it needs no holder instance; a null article or quantityUpdate throws Kotlin's
     * null-parameter exception, while the callback is not checked.
     */
    public static void updateQuantity(Article article, QuantityUpdate quantityUpdate, UpdateCallback callback) {
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(quantityUpdate, "quantityUpdate");
    }
}
