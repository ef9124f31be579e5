/*
 * Click handler for the shopping list activity whose action code picks the behaviour: 0 runs the
 * activity's back dispatch, and any other value opens search.
 */
package app.repository;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import cz.penny.app.R;


import digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity;
import digital.riag.appsolution.shoppinglist.presentation.search.ShoppingListSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final ShoppingListActivity activity;

    public SearchClickListener(ShoppingListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        Object obj = this.activity;
        switch (action) {
            case 0:
                ShoppingListActivity owner = (ShoppingListActivity) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                ShoppingListActivity target = (ShoppingListActivity) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // quantityEditing feeds the view model's combined state, which passes it on as
                // closeFocusOnQuantity.
                target.getViewModel().quantityEditing.setValue(Boolean.TRUE);
                // The pending flag stops repeated taps from starting the search activity again,
                // and it is set after every tap whether or not an activity started. The scene
                // transition is shared from the search view under the named transition string.
                if (!target.pending) {
                    ActivityOptions activityOptionsMakeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(target, target.getBinding().searchView, target.getString(R.string.search_view_transition));
                    target.startActivity(new Intent(target, ShoppingListSearchActivity.class), activityOptionsMakeSceneTransitionAnimation.toBundle());
                }
                target.pending = true;
                break;
        }
    }
}
