/*
 * Maps an index to the matching d0_2 in r and returns its s field when q is true, otherwise its t
 * field.
 */
package y0

import kotlin.jvm.internal.Lambda

class g_2(
    val r: List<d0_2>,
    val q: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val entry = r[(p1 as Number).toInt()]
        return when {
            q -> {
                entry.s
            }
            else -> {
                entry.t
            }
        }
    }
}
