package app.saveable

/**
 * Kind 0 restores a [RegistryHolder] from a saved map; any other kind passes the value through.
 */
class MapRestorer(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                // The cast checks only that p1 is a Map; key and value types are not verified
                // here.
                return RegistryHolder(p1 as Map<String, Any?>)
            }
            else -> {
                return p1
            }
        }
    }

    companion object {
        val Registry = MapRestorer(0)
        val Identity = MapRestorer(1)
    }
}
