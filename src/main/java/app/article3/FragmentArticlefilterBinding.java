/*
 * Holds typed references to the article filter screen's views, so the screen can show, hide and
 * enable them without looking each one up again. Every field is final and is set once by the
 * constructor. The apply and show-all actions each have a button and a progress bar, plus a second
 * pair with NoChange in its name. The root view is not kept as a field but found from the success
 * layout.
 */
package app.article3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import digital.riag.appsolution.articlepage.presentation.compose.articlefilter.FilterListView;
import digital.riag.appsolution.common.view.StatusView;

/**
 * Written for this build: the view binding of layout/fragment_articlefilter with the views
 * ArticleFilterBinder looks up, in its constructor's order; the root is the layout's FrameLayout.
 */
public final class FragmentArticlefilterBinding implements ViewBinding {
    public final Button applyBtn;
    public final Button applyBtnNoChange;
    public final FilterListView filterList;
    public final View overlay;
    public final ProgressBar progressBarApply;
    public final ProgressBar progressBarApplyNoChanges;
    public final ProgressBar progressBarShowAll;
    public final ProgressBar progressBarShowAllNoChanges;
    public final Button resetBtn;
    public final Button showAllArticlesBtn;
    public final Button showAllArticlesBtnNoChanges;
    public final StatusView statusView;
    public final ConstraintLayout success;

    /**
     * Arguments are taken by position. Swapping two of the same type, such as two buttons or two
     * progress bars, still compiles but binds the wrong views.
     */
    public FragmentArticlefilterBinding(Button applyBtn, Button applyBtnNoChange, FilterListView filterList, View overlay,
            ProgressBar progressBarApply, ProgressBar progressBarApplyNoChanges, ProgressBar progressBarShowAll,
            ProgressBar progressBarShowAllNoChanges, Button resetBtn, Button showAllArticlesBtn, Button showAllArticlesBtnNoChanges,
            StatusView statusView, ConstraintLayout success) {
        this.applyBtn = applyBtn;
        this.applyBtnNoChange = applyBtnNoChange;
        this.filterList = filterList;
        this.overlay = overlay;
        this.progressBarApply = progressBarApply;
        this.progressBarApplyNoChanges = progressBarApplyNoChanges;
        this.progressBarShowAll = progressBarShowAll;
        this.progressBarShowAllNoChanges = progressBarShowAllNoChanges;
        this.resetBtn = resetBtn;
        this.showAllArticlesBtn = showAllArticlesBtn;
        this.showAllArticlesBtnNoChanges = showAllArticlesBtnNoChanges;
        this.statusView = statusView;
        this.success = success;
    }

    @Override
    public FrameLayout getRoot() {
        // This is evaluated on each call. The cast throws ClassCastException unless success sits
        // directly inside a FrameLayout, and a detached success gives null.
        return (FrameLayout) success.getParent();
    }
}
