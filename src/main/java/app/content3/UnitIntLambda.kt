/*
 * Int callback object that does nothing with its argument when invoked.
 */
package app.content3

internal object UnitIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
