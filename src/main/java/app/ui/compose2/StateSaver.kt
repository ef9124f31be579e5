/*
 * Saves a RestorableState by calling saveAll on it, and returns null instead of an empty map, so
 * an empty state stores nothing.
 */
package app.ui.compose2

import androidx.compose.runtime.saveable.SaverScope

/**
 * SaverScope, RestorableState -> Map<String, List<Any?>>?
 */
object StateSaver : Function2<SaverScope, RestorableState, Map<String, List<Any?>>?> {
    override fun invoke(p1: SaverScope, p2: RestorableState): Map<String, List<Any?>>? {
        val stateRegistry =  p2
        val map = stateRegistry.saveAll()

        return if (map.isEmpty()) null else map
    }
}
