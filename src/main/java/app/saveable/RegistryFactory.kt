package app.saveable

/**
 * Kind 0 creates a new, empty [RegistryHolder]; any other kind yields null.
 */
class RegistryFactory(val kind: Int) : Function0<RegistryHolder?> {
    override fun invoke(): RegistryHolder? {
        when (kind) {
            0 -> {
                // LinkedHashMap keeps saved entries in insertion order.
                return RegistryHolder(LinkedHashMap())
            }
            else -> {
                return null
            }
        }

    }

    companion object {
        val Default = RegistryFactory(0)
        /**
         * Empty yields null, so callers must handle a missing registry.
         */
        val Empty = RegistryFactory(1)
    }
}
