/*
 * Wraps three one-argument callbacks in one class that picks its behaviour from kind, with one
 * shared companion instance per kind.
 */
package app.shoppinglist.ui

internal class ActionHandler(val kind: Int): (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> null
            1 -> null
            else -> {
                // Expects a term pair and ignores it
                value as Pair<*, *>
                // The cast throws for null or non-Pair input, so only a Pair gets here, and Unit
                // is returned.
                Unit
            }
        }
    }

    companion object {
        val nullProvider = ActionHandler(0)
        val secondNullProvider = ActionHandler(1)
        val ignoreTerm = ActionHandler(2)
    }
}
