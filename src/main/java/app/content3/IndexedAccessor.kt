/*
 * Binds an index and a variant so a call on source can run later.
 */
package app.content3

class IndexedAccessor(private val index: Int, private val variant: Int, private val source: Any) : Function0<Any> {

    override fun invoke(): Any {
        // Variant 0 runs source with index and returns Unit; other variants read element index.
        return when (variant) {
            0 -> {
                (source as Function1<Int, Unit>).invoke(index)
                Unit
            }
            else -> (source as nk.c_2).t0()[index]
        }
    }
}
