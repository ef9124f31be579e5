/*
 * Renders a ViewState onto the article filter fragment's views, one state per run. invoke calls
 * create to get a fresh instance holding the state, then runs invokeSuspend, which branches on the
 * state. An ErrorState swaps the content for the status view's error screen, and LoadingState puts
 * an overlay over the content and a spinner on the first visible footer button. A SuccessState
 * clears every loading mark and picks the footer buttons from the facets. Loading and success
 * touch the same buttons and progress bars, so the success branch resets all of them rather than
 * only the one loading changed.
 */
package app.articlelist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import support.Checks;

import cz.penny.app.R;

import digital.riag.appsolution.common.view.StatusView;

import app.error.WrappedErrorException;

import digital.riag.appsolution.models.response.FacetDTO;
import digital.riag.appsolution.models.response.TermDTO;

import app.articles.ErrorState;
import app.articles.LoadingState;
import app.articles.SuccessState;
import app.articles.ViewState;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import kotlin.ResultKt;

import app.ui.AppHelpers;

/**
 * Function2 shape: the first argument is the ViewState, the second the Continuation passed on to
 * create.
 */
public final class StatusUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleFilterFragment fragment;
    /**
     * Written by create before invokeSuspend casts it to ViewState; invoke already casts its
     * argument, so a non-ViewState argument fails there with a ClassCastException.
     */
    public Object state;

    public StatusUpdateCoroutine(ArticleFilterFragment articleFilterFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = articleFilterFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatusUpdateCoroutine statusUpdateCoroutine = new StatusUpdateCoroutine(this.fragment, continuation);
        statusUpdateCoroutine.state = obj;
        return statusUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each state in its own object, so one call's state is never
        // read by another call's run.
        StatusUpdateCoroutine statusUpdateCoroutine = (StatusUpdateCoroutine) create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is passed Unit as a successful result and never suspends, so its return
        // value is dropped.
        statusUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure; coming from invoke it is always Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        ArticleFilterFragment articleFilterFragment = this.fragment;
        articleFilterFragment.getClass();
        // Error: the error is logged at info level through Timber, the success content is hidden
        // and the status view is made visible in its place.
        if (viewState instanceof ErrorState) {
            ErrorState errorState = (ErrorState) viewState;
            Timber.i(errorState.error);
            ConstraintLayout constraintLayout = articleFilterFragment.getBinding3().success;
            Checks.checkValueNotNull(constraintLayout, "success");
            AppHelpers.hide(constraintLayout);
            StatusView statusView = articleFilterFragment.getBinding3().statusView;
            Checks.checkValueNotNull(statusView, "statusView");
            statusView.setVisibility(View.VISIBLE);
            // A WrappedErrorException selects the offline message; any other error type gets the
            // generic one.
            if (errorState.error instanceof WrappedErrorException) {
                articleFilterFragment.getBinding3().statusView.showOfflineError();
            } else {
                articleFilterFragment.getBinding3().statusView.showGenericError();
            }
            // The status view button gets a new FragmentClickAction for this fragment with id 1 on
            // every error render.
            articleFilterFragment.getBinding3().statusView.setOnButtonClickListener(new FragmentClickAction(articleFilterFragment, 1));
        } else if (Checks.areEqual(viewState, LoadingState.INSTANCE)) {
            ConstraintLayout constraintLayout2 = articleFilterFragment.getBinding3().success;
            Checks.checkValueNotNull(constraintLayout2, "success");
            constraintLayout2.setVisibility(View.VISIBLE);
            StatusView statusView2 = articleFilterFragment.getBinding3().statusView;
            Checks.checkValueNotNull(statusView2, "statusView");
            // Hiding the status view here means an error screen left from an earlier ErrorState
            // goes away as soon as loading begins.
            AppHelpers.hide(statusView2);
            View view = articleFilterFragment.getBinding3().overlay;
            Checks.checkValueNotNull(view, "overlay");
            AppHelpers.setVisibleOrGone(view, true);
            Button button = articleFilterFragment.getBinding3().showAllArticlesBtnNoChanges;
            Checks.checkValueNotNull(button, "showAllArticlesBtnNoChanges");
            // getVisibility() == 0 is View.VISIBLE. The buttons are checked in a fixed order:
            // showAllArticlesBtnNoChanges, showAllArticlesBtn, applyBtnNoChange, applyBtn. Only
            // the first visible one is disabled and gets its progress bar, and if none is visible
            // only the overlay changes.
            if (button.getVisibility() == 0) {
                articleFilterFragment.getBinding3().showAllArticlesBtnNoChanges.setEnabled(false);
                ProgressBar progressBar = articleFilterFragment.getBinding3().progressBarShowAllNoChanges;
                Checks.checkValueNotNull(progressBar, "progressBarShowAllNoChanges");
                AppHelpers.setVisibleOrGone(progressBar, true);
            } else {
                Button button2 = articleFilterFragment.getBinding3().showAllArticlesBtn;
                Checks.checkValueNotNull(button2, "showAllArticlesBtn");
                if (button2.getVisibility() == 0) {
                    articleFilterFragment.getBinding3().showAllArticlesBtn.setEnabled(false);
                    ProgressBar progressBar2 = articleFilterFragment.getBinding3().progressBarShowAll;
                    Checks.checkValueNotNull(progressBar2, "progressBarShowAll");
                    AppHelpers.setVisibleOrGone(progressBar2, true);
                } else {
                    Button button3 = articleFilterFragment.getBinding3().applyBtnNoChange;
                    Checks.checkValueNotNull(button3, "applyBtnNoChange");
                    if (button3.getVisibility() == 0) {
                        articleFilterFragment.getBinding3().applyBtnNoChange.setEnabled(false);
                        ProgressBar progressBar3 = articleFilterFragment.getBinding3().progressBarApplyNoChanges;
                        Checks.checkValueNotNull(progressBar3, "progressBarApplyNoChanges");
                        AppHelpers.setVisibleOrGone(progressBar3, true);
                        // The two apply variants also disable resetBtn; the two show-all variants
                        // leave resetBtn's enabled state as it was.
                        articleFilterFragment.getBinding3().resetBtn.setEnabled(false);
                    } else {
                        Button button4 = articleFilterFragment.getBinding3().applyBtn;
                        Checks.checkValueNotNull(button4, "applyBtn");
                        if (button4.getVisibility() == 0) {
                            articleFilterFragment.getBinding3().applyBtn.setEnabled(false);
                            ProgressBar progressBar4 = articleFilterFragment.getBinding3().progressBarApply;
                            Checks.checkValueNotNull(progressBar4, "progressBarApply");
                            AppHelpers.setVisibleOrGone(progressBar4, true);
                            articleFilterFragment.getBinding3().resetBtn.setEnabled(false);
                        }
                    }
                }
            }
        } else if (viewState instanceof SuccessState) {
            ConstraintLayout constraintLayout3 = articleFilterFragment.getBinding3().success;
            Checks.checkValueNotNull(constraintLayout3, "success");
            // The content layout is set visible directly, undoing the hide done on an error
            // render.
            constraintLayout3.setVisibility(View.VISIBLE);
            StatusView statusView3 = articleFilterFragment.getBinding3().statusView;
            Checks.checkValueNotNull(statusView3, "statusView");
            AppHelpers.hide(statusView3);
            View view2 = articleFilterFragment.getBinding3().overlay;
            Checks.checkValueNotNull(view2, "overlay");
            AppHelpers.setVisibleOrGone(view2, false);
            // All five footer buttons are re-enabled and all four progress bars hidden without
            // checking which one loading touched, so any loading mark is cleared whatever button
            // was visible at the time.
            articleFilterFragment.getBinding3().showAllArticlesBtnNoChanges.setEnabled(true);
            articleFilterFragment.getBinding3().showAllArticlesBtn.setEnabled(true);
            articleFilterFragment.getBinding3().applyBtnNoChange.setEnabled(true);
            articleFilterFragment.getBinding3().applyBtn.setEnabled(true);
            articleFilterFragment.getBinding3().resetBtn.setEnabled(true);
            ProgressBar progressBar5 = articleFilterFragment.getBinding3().progressBarShowAllNoChanges;
            Checks.checkValueNotNull(progressBar5, "progressBarShowAllNoChanges");
            AppHelpers.setVisibleOrGone(progressBar5, false);
            ProgressBar progressBar6 = articleFilterFragment.getBinding3().progressBarShowAll;
            Checks.checkValueNotNull(progressBar6, "progressBarShowAll");
            AppHelpers.setVisibleOrGone(progressBar6, false);
            ProgressBar progressBar7 = articleFilterFragment.getBinding3().progressBarApplyNoChanges;
            Checks.checkValueNotNull(progressBar7, "progressBarApplyNoChanges");
            AppHelpers.setVisibleOrGone(progressBar7, false);
            ProgressBar progressBar8 = articleFilterFragment.getBinding3().progressBarApply;
            Checks.checkValueNotNull(progressBar8, "progressBarApply");
            AppHelpers.setVisibleOrGone(progressBar8, false);
            SuccessState successState = (SuccessState) viewState;
            // facets is cast to Iterable, and each FacetDTO's terms are scanned in order for one
            // whose getActive() is true.
            Iterable iterable = (Iterable) successState.facets;
            // Any selected term in any group switches the footer to the apply/reset buttons.
            if (!((iterable instanceof Collection) && ((Collection) iterable).isEmpty())) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Iterable iterable2 = (Iterable) ((FacetDTO) it.next()).getTerms();
                    // Same shortcut per facet: a facet whose terms collection is empty is passed
                    // over without iterating it.
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            // The first selected term decides the layout. Returning here keeps the
                            // no-changes footer below from overwriting it.
                            if (((TermDTO) it2.next()).getActive()) {
                                // With a selection, both show-all buttons are hidden, and the
                                // apply pair and the reset button take over the footer.
                                Button button5 = articleFilterFragment.getBinding3().showAllArticlesBtn;
                                Checks.checkValueNotNull(button5, "showAllArticlesBtn");
                                AppHelpers.setVisibleOrGone(button5, false);
                                Button button6 = articleFilterFragment.getBinding3().showAllArticlesBtnNoChanges;
                                Checks.checkValueNotNull(button6, "showAllArticlesBtnNoChanges");
                                AppHelpers.setVisibleOrGone(button6, false);
                                Button button7 = articleFilterFragment.getBinding3().applyBtn;
                                Checks.checkValueNotNull(button7, "applyBtn");
                                // newFilters picks exactly one apply variant: true shows applyBtn
                                // and hides applyBtnNoChange, false the reverse; resetBtn is shown
                                // in both cases.
                                boolean z = successState.newFilters;
                                AppHelpers.setVisibleOrGone(button7, z);
                                Button button8 = articleFilterFragment.getBinding3().applyBtnNoChange;
                                Checks.checkValueNotNull(button8, "applyBtnNoChange");
                                AppHelpers.setVisibleOrGone(button8, !z);
                                Button button9 = articleFilterFragment.getBinding3().resetBtn;
                                Checks.checkValueNotNull(button9, "resetBtn");
                                AppHelpers.setVisibleOrGone(button9, true);
                                TextView textView = articleFilterFragment.getBinding3().applyBtn;
                                // Each getString call gets its own one-element argument array
                                // holding total as a string; for total 42 both labels are
                                // formatted from ArticleList_ShowFilteredButton with the argument
                                // "42".
                                Object[] strArr = new Object[1];
                                Object[] strArr2 = new Object[1];
                                // total is read once and used for both labels, so both apply
                                // variants always show the same count.
                                int i = successState.total;
                                strArr[0] = String.valueOf(i);
                                textView.setText(articleFilterFragment.getString(R.string.ArticleList_ShowFilteredButton, strArr));
                                TextView textView2 = articleFilterFragment.getBinding3().applyBtnNoChange;
                                strArr2[0] = String.valueOf(i);
                                textView2.setText(articleFilterFragment.getString(R.string.ArticleList_ShowFilteredButton, strArr2));
                                return Unit.INSTANCE;
                            }
                        }
                        continue;
                    }
                }
            }
            // No selected term: newFilters picks which show-all variant is visible, and apply and
            // reset are hidden. Apply labels keep their previous text.
            Button button10 = articleFilterFragment.getBinding3().showAllArticlesBtn;
            Checks.checkValueNotNull(button10, "showAllArticlesBtn");
            // Example: newFilters true shows showAllArticlesBtn and hides
            // showAllArticlesBtnNoChanges, and false does the reverse, so exactly one show-all
            // button is visible.
            boolean z2 = successState.newFilters;
            AppHelpers.setVisibleOrGone(button10, z2);
            Button button11 = articleFilterFragment.getBinding3().showAllArticlesBtnNoChanges;
            Checks.checkValueNotNull(button11, "showAllArticlesBtnNoChanges");
            AppHelpers.setVisibleOrGone(button11, !z2);
            Button button12 = articleFilterFragment.getBinding3().applyBtn;
            Checks.checkValueNotNull(button12, "applyBtn");
            AppHelpers.setVisibleOrGone(button12, false);
            Button button13 = articleFilterFragment.getBinding3().applyBtnNoChange;
            Checks.checkValueNotNull(button13, "applyBtnNoChange");
            AppHelpers.setVisibleOrGone(button13, false);
            Button button14 = articleFilterFragment.getBinding3().resetBtn;
            Checks.checkValueNotNull(button14, "resetBtn");
            AppHelpers.setVisibleOrGone(button14, false);
        }
        // Error and loading also end here; a ViewState matching none of the branches leaves every
        // view unchanged.
        return Unit.INSTANCE;
    }
}
