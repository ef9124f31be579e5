/*
 * A no-argument function that always returns false, whoever calls it.
 */
package app.articles

internal class FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
