/*
 * A single shared no-argument action whose invoke has an empty body.
 */
package app.article.ui2

object IdleAction : () -> Unit {
    override fun invoke() {}
}
