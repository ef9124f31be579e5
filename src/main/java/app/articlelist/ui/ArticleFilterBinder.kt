/*
 * Binds the article filter screen's layout. invoke looks up each required child view by ID under
 * the given root and fails fast with a NullPointerException that names the missing resource. It
 * then packs the found views into a FragmentArticlefilterBinding. The button barrier and the
 * separator are only checked for presence and are not kept, and the root must be a FrameLayout.
 */
package app.articlelist.ui

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.article3.FragmentArticlefilterBinding
import cz.penny.app.R
import digital.riag.appsolution.articlepage.presentation.compose.articlefilter.FilterListView
import digital.riag.appsolution.common.view.StatusView
import androidx.viewbinding.ViewBindings

/**
 * Stateless singleton that works as a (View) -> binding function, so it can be handed straight to
 * the viewBinding delegate.
 */
object ArticleFilterBinder : (View) -> FragmentArticlefilterBinding {

    /**
     * Called with the fragment's root view. Lookups run in layout order, and the first missing ID
     * stops the binding with an exception, so no partial binding is ever returned.
     */
    override fun invoke(view: View): FragmentArticlefilterBinding {
        // Reused for each lookup, so the error message always reports the ID that was being
        // searched when the lookup failed.
        var id: Int
        id = R.id.applyBtn
        val applyBtn =
            ViewBindings.findChildViewById<Button>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.applyBtnNoChange
        val applyBtnNoChange =
            ViewBindings.findChildViewById<Button>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        // The barrier must exist but is not passed to the binding, so a layout without it still
        // fails here.
        id = R.id.barrierButtonsTop
        ViewBindings.findChildViewById<Barrier>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.filterList
        val filterList =
            ViewBindings.findChildViewById<FilterListView>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.overlay
        val overlay =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.progressBarApply
        val progressBarApply =
            ViewBindings.findChildViewById<ProgressBar>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.progressBarApplyNoChanges
        val progressBarApplyNoChanges =
            ViewBindings.findChildViewById<ProgressBar>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.progressBarShowAll
        val progressBarShowAll =
            ViewBindings.findChildViewById<ProgressBar>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.progressBarShowAllNoChanges
        val progressBarShowAllNoChanges =
            ViewBindings.findChildViewById<ProgressBar>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.resetBtn
        val resetBtn =
            ViewBindings.findChildViewById<Button>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        // Same as the barrier: its presence is enforced, but the view itself is discarded.
        id = R.id.separator
        ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.showAllArticlesBtn
        val showAllArticlesBtn =
            ViewBindings.findChildViewById<Button>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.showAllArticlesBtnNoChanges
        val showAllArticlesBtnNoChanges =
            ViewBindings.findChildViewById<Button>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.statusView
        val statusView =
            ViewBindings.findChildViewById<StatusView>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        id = R.id.success
        val success =
            ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

        // Throws ClassCastException if the root is not a FrameLayout, and only after every child
        // lookup has succeeded.
        view as FrameLayout
        // Arguments are positional and must match the binding constructor's order; the barrier and
        // separator are left out.
        return FragmentArticlefilterBinding(
            applyBtn,
            applyBtnNoChange,
            filterList,
            overlay,
            progressBarApply,
            progressBarApplyNoChanges,
            progressBarShowAll,
            progressBarShowAllNoChanges,
            resetBtn,
            showAllArticlesBtn,
            showAllArticlesBtnNoChanges,
            statusView,
            success
        )
    }
}
