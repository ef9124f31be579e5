/*
 * One shared String consumer whose invoke discards its argument.
 */
package app.article.ui2

object NoOpStringConsumer2 : (String) -> Unit {
    override fun invoke(value: String) {}
}
