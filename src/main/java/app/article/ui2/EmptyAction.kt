/*
 * Supplies one shared zero-argument callback that does nothing when invoked.
 */
package app.article.ui2

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
