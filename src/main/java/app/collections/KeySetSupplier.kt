/*
 * A no-argument function whose result comes from g0_2.l2.
 */
package app.collections

import kotlin.jvm.internal.Lambda
import mj.g0_2

class KeySetSupplier(
    private val source: LoadArticleBlock,
    private val other: Modifier,
    private val archetype: Int
) : Lambda<Any?>(0), () -> Any? {

    fun unionKeys(): Set<*> =
        when (archetype) {
            // Archetype 0 pairs source.a's keys with other.o(); every other value pairs source.b's
            // keys with other.p().
            0 -> g0_2.l2(source.a.keys, other.o())
            else -> g0_2.l2(source.b.keys, other.p())
        }

    override fun invoke(): Any? = unionKeys()
}
