/*
 * Routes a value by mode: mode 0 stores it as the fragment's onError callback, and every other
 * mode shows it as snackbar text.
 */
package app.articles

import app.ui3.showSnackbar

internal class ArticleListCallback(
    private val mode: Int,
    private val fragment: ComposeFragment
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when(mode){
            0 -> fragment.onError = value as () -> Unit
            else -> {
                val snack = value as String
                fragment.showSnackbar(snack)
            }
        }

    }
}
