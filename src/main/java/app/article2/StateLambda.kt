/*
 * Sends view-model callbacks to a ContentPageFragment by kind. Kind 0 maps a cart state onto the
 * loading, status and content views and sets the title. Kind 1 consumes a one-shot logout event
 * and offers a retry snackbar when the event is the logout error. The string kinds either select
 * an article or launch CartErrorCoroutine.
 */
package app.article2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.consent.listeners.MultiClickListener
import com.google.android.material.snackbar.Snackbar
import cz.penny.app.R
import events.Event
import fragments.onArticleSelected
import fragments.requireStringArgument
import kotlinx.coroutines.launch
import result.ApiFailure
import result.ApiSuccess
import views.hide

// kind 0: content state, 1: logout event, 2 and 3: string callbacks, otherwise: retry click
class StateLambda(
    val fragment: ContentPageFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 2 selects the article. Every other kind that reaches this overload launches
     * CartErrorCoroutine with the string as its code.
     */
    fun invoke(value: String) {
        when (kind) {
            2 -> fragment.onArticleSelected(value)
            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = CartErrorCoroutine(viewModel, value))
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null state is ignored entirely, including the renderState call below.
                val state = value as CartState?
                if (state != null) {
                    if (state is Loading) {
                        fragment.binding.contentStatusView.hide()
                        fragment.binding.contentLoadingView.visibility = View.VISIBLE
                        // The title is blanked while loading and set from the page once a Success
                        // arrives.
                        fragment.updateTitle("")
                    } else if (state is Success) {
                        val page = state.page
                        fragment.updateTitle(page.title)
                        val items = page.items
                        // A Success without items shows the page status, if one exists. With
                        // neither items nor status, only the title changes.
                        if (items != null) {
                            fragment.binding.contentStatusView.hide()
                            fragment.binding.contentLoadingView.hide()
                            fragment.binding.contentView.setRefreshing(false)
                            fragment.binding.contentView.setContentPageItems(items)
                        } else {
                            val status = page.status
                            if (status != null) {
                                fragment.showStatus(ApiSuccess(status))
                            }
                        }
                    } else if (state is ErrorWithException) {
                        fragment.showStatus(ApiFailure(state.error))
                    }
                    // renderState runs only while the fragment is resumed, and only after the
                    // views above are updated.
                    if (fragment.isResumed) {
                        fragment.renderState(state)
                    }
                }
            }
            1 -> {
                // The event is consumed only once
                val event = value as Event<*>
                val content: Any?
                if (event.hasBeenHandled) {
                    content = null
                } else {
                    event.hasBeenHandled = true
                    content = event.content
                }
                // Content that is neither null nor a LogoutEvent throws ClassCastException here.
                val logoutEvent = content as LogoutEvent?
                if (logoutEvent == LogoutError.instance) {
                    val root = fragment.binding.root
                    Snackbar.make(root, root.resources.getText(R.string.more_logout_error), Snackbar.LENGTH_LONG)
                        .setAction(R.string.error_retry, MultiClickListener(fragment, 16))
                        .show()
                }
            }
            // Kinds 2 and 3 pass on to the String overload, so a value that is not a String throws
            // at this cast.
            2 -> invoke(value as String)
            3 -> invoke(value as String)
            else -> {
                // Any kind outside 0 to 3 ignores the value and reloads the page named by the
                // fragment's CODENAME argument.
                fragment.viewModel.loadContent(fragment.requireStringArgument("CODENAME"), true, false)
            }
        }
    }
}
