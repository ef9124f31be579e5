/*
 * Wraps a saver whose result must be a List and checks each non-null item against the scope's
 * registry.
 */
package app.saveable

class ListSaver(
    val save: Function2<SaverScope, Any?, Any?>,
) : Function2<SaverScope, Any?, Any?> {
    override fun invoke(p1: SaverScope, p2: Any?): Any? {
        (save(p1, p2) as List<*>)
            .onEach { item ->
                if (item != null && !p1.saveable.canBeSaved(item)) {
                    // A single item the registry cannot save aborts the whole save.
                    throw IllegalArgumentException("Failed requirement.".toString())
                }
            }
            .let { list ->
                return if (list.isEmpty()) {
                    null
                } else {
                    ArrayList(list)
                }
            }
    }
}
