/*
 * Acts as a no-argument value supplier: variant 0 returns null, any other variant returns
 * ConsentVendorStore.defaultValue, and one shared instance covers each case.
 */
package app.pipeline

/**
 * Value providers: [returnsNull] yields null, [returnsUnit] yields [ConsentVendorStore.defaultValue].
 */
class EmptyProvider(val variant: Int) : () -> Any? {

    override operator fun invoke(): Any? = when (variant) {
        0 -> null
        else -> ConsentVendorStore.defaultValue
    }

    companion object {
        @JvmField
        val returnsNull = EmptyProvider(0)

        @JvmField
        val returnsUnit = EmptyProvider(1)
    }
}
