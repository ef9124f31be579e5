/*
 * Builds a StatusView for a given Context that shows an offline or a generic error according to
 * the captured Throwable and wires its button to the retry callback.
 */
package app.articles.ui

import android.content.Context
import digital.riag.appsolution.common.view.StatusView
import errors.OfflineException
import kotlin.jvm.internal.Lambda
import listeners.ClickAction

class StatusViewFactory(
    val error: Throwable,
    val onRetry: () -> Unit,
    val index: Int
) : Lambda<Any>(1), (Any?) -> Any {
    fun createStatusView(context: Context): StatusView {
        // Both branches build the same view and differ only in the first number given to
        // ClickAction: 4 for index 0 and 6 otherwise.
        return if (index == 0) {
            StatusView(context).apply {
                // Only an OfflineException or one of its subclasses selects the offline message.
                if (error is OfflineException) {
                    showOfflineError()
                } else {
                    showGenericError()
                }
                setOnButtonClickListener(ClickAction(4, onRetry))
            }
        } else {
            StatusView(context).apply {
                if (error is OfflineException) {
                    showOfflineError()
                } else {
                    showGenericError()
                }
                setOnButtonClickListener(ClickAction(6, onRetry))
            }
        }
    }

    override fun invoke(options: Any?): Any {
        // The argument must be a Context; anything else makes the cast throw.
        return createStatusView(context = options as Context)
    }
}
