/*
 * A shared listener taking a flag and a string that does nothing with either.
 */
package app.shoppinglist.ui

internal object NoOpStringListener: (Boolean, String) -> Unit {
    override fun invoke(value: Boolean, text: String) {
        // NO-OP
    }
}
