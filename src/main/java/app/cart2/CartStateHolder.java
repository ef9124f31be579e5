package app.cart2;

import callbacks.UpdateCallback;

import collections.EmptyList;

import info.body.Article;

import flow.FlowBuilders;
import flow.MutableSharedFlow;
import flow.ReadonlySharedFlow;
import flow.SettingsFlow;

import app.content3.Intrinsics;

import flow.support.SessionLoader;

public final class CartStateHolder {
    public final SettingsFlow entries;
    public final SettingsFlow state;
    public final ReadonlySharedFlow events;
    public final SettingsFlow current;

    public CartStateHolder() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.entries = FlowBuilders.mutableStateFlow(emptyList);
        // These flows and the loader are built but not stored; only entries, state, events and
        // current are reachable from this holder.
        FlowBuilders.mutableStateFlow(emptyList);
        FlowBuilders.mutableStateFlow(emptyList);
        FlowBuilders.mutableStateFlow(null);
        new SessionLoader(2, null);
        FlowBuilders.mutableStateFlow(null);
        // state starts at NotSet rather than null.
        this.state = FlowBuilders.mutableStateFlow(NotSet.INSTANCE);
        // Only the read-only wrapper is kept; the mutable shared flow itself is not stored in a
        // field.
        MutableSharedFlow sharedFlow = FlowBuilders.mutableSharedFlow(0, 0, null, 7);
        this.events = new ReadonlySharedFlow(sharedFlow);
        this.current = FlowBuilders.mutableStateFlow(null);
    }

    public static void updateQuantity(Article article, QuantityUpdate quantityUpdate, UpdateCallback callback) {
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(quantityUpdate, "quantityUpdate");
    }
}
