/*
 * Case 0 reports whether a value can be saved and answers true when there is no registry. Every
 * other case wraps a restored map in RestorableState.
 */
package app.ui.compose2

import androidx.compose.runtime.saveable.SaveableStateRegistry

class MapRestoreLambda(val mapDecorator: SaveableStateRegistry?, val caseIndex: Int) :
    Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any =
        when (caseIndex) {
            0 -> {
                // With a registry present, a null value fails at value!!. With no registry, both
                // the call and the !! are skipped.
                mapDecorator?.canBeSaved(value!!) ?: true
            }

            else -> {
                RestorableState(mapDecorator, value as Map<String, List<Any?>>)
            }
        }

}
