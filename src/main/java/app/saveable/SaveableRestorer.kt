/*
 * Saves the current value with the current saver, using a SaverScope built from the registry.
 */
package app.saveable

import runtime.ComposeState2

class SaveableRestorer(
    val saverState: ComposeState2<SaverHolder<Any, *>?>,
    val valueState: ComposeState2<Any?>,
    val registry: SaveableRegistry
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The !! throws NullPointerException when no saver has been set.
        return saverState.value!!
            .save(
                SaverScope(registry),
                valueState.value
            )
    }
}
