/*
 * Provides one shared zero-argument callback that performs no work.
 */
package app.article.ui2

object NoOpAction4 : () -> Unit {
    override fun invoke() {}
}
