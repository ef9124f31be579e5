package app.saveable

/**
 * Kind 0 saves the values of a [RegistryHolder] into a map; any other kind passes the value through.
 */
class MapSaver(val kind: Int) : Function2<SaverScope, Any?, Any?> {
    override fun invoke(p1: SaverScope, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val registryHolder = p2 as RegistryHolder

                // Providers write into a copy, so the holder's own savedValues map is left
                // unchanged.
                val map = registryHolder.savedValues.toMutableMap()

                val producer = registryHolder.providers

                producer.values.forEach { value ->
                    value.save(map)
                }

                // A registry with nothing to save is stored as null, not an empty map.
                return if (map.isEmpty()) {
                    null
                } else {
                    map
                }
            }
            else -> return p2
        }
    }

    companion object {
        val Registry = MapSaver(0)
        val Identity = MapSaver(1)
    }
}
