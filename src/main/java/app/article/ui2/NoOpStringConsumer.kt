/*
 * A shared String callback that ignores the value it receives.
 */
package app.article.ui2

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
