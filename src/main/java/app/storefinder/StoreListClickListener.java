/*
 * Click handler for a store list row: it looks up the row's StoreUiModel in the adapter's current
 * list and asks the fragment to show its details.
 */
package app.storefinder;

import android.view.View;

import app.content3.Intrinsics;

public final class StoreListClickListener implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final int position;

    public StoreListClickListener(StoreListAdapter storeListAdapter, int i) {
        this.adapter = storeListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StoreListAdapter storeListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(storeListAdapter, "this$0");
        // position is fixed when the listener is built but read against the list at click time, so
        // it must still be a valid index. The adapter's listener must be a StoreFinderFragment, or
        // the cast throws.
        StoreUiModel storeUiModel = (StoreUiModel) storeListAdapter.getStores().get(this.position);
        ((StoreFinderFragment) storeListAdapter.getListener()).showStoreDetails(storeUiModel);
    }
}
