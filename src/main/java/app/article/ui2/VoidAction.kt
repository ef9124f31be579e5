/*
 * Supplies one shared zero-argument action that does nothing.
 */
package app.article.ui2

object VoidAction : () -> Unit {
    override fun invoke() {}
}
