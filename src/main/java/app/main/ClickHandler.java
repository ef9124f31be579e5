/*
 * Click listener whose kind picks the action on MainActivity. Kind 0 opens the shopping list
 * search screen with a shared-element transition, and kind 1 forwards a back press to the
 * activity's dispatcher. Any other kind counts taps and shows an EditTextDialogFragment on the
 * sixth. The tap count, handler and delayed task live on the activity, so all handlers built on
 * one activity add to the same total.
 */
package app.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import cz.penny.app.R;

import digital.riag.appsolution.MainActivity;

import app.ui2.EditTextDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ClickHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The search view is the shared element, named by the search_view_transition
                // string; the target screen must use the same name for the animation to link up.
                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(mainActivity, mainActivity.getBinding().searchView, mainActivity.getString(R.string.search_view_transition));
                // The target is named by a string, so a wrong class name only surfaces as an
                // exception from startActivity when tapped.
                mainActivity.startActivity(new Intent().setClassName(mainActivity, "digital.riag.appsolution.shoppinglist.presentation.search.ShoppingListSearchActivity"), makeSceneTransitionAnimation.toBundle());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Six quick taps open the dialog; the counter resets 400 ms after the last tap.
                mainActivity.mainHandler.removeCallbacks(mainActivity.delayedTask);
                mainActivity.mainHandler.postDelayed(mainActivity.delayedTask, 400L);
                // Example: five taps leave tapCount at 5; the sixth makes it 6, which passes the
                // check below.
                int tapCount = mainActivity.tapCount + 1;
                mainActivity.tapCount = tapCount;
                // The counter is reset when the dialog opens, so further taps start a new count.
                if (tapCount >= 6) {
                    mainActivity.tapCount = 0;
                    // The dialog's fragment tag is its class name.
                    new EditTextDialogFragment().show(mainActivity.getSupportFragmentManager(), EditTextDialogFragment.class.getName());
                    return;
                }
                return;
            }
        }
    }
}
