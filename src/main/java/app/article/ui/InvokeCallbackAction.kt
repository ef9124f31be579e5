/*
 * Invoking it asks the item callbacks to load the next article page.
 */
package app.article.ui

class InvokeCallbackAction(
    val callbacks: ItemCallbacks,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callbacks.loadNextPage()
    }
}
