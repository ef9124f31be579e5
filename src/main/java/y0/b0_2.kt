/*
 * Keeps four shared single-argument function objects in the companion, one for each q value. q 3
 * has no branch of its own and runs the else branch.
 */
package y0

import kotlin.jvm.internal.Lambda

// One class serves several lambdas; q selects which body runs.
class b0_2(val q: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (q) {
        0 -> {
            (p1 as p2.z0_2)
            Unit
        }
        2 -> {
            // This destructures the first two list elements as numbers, so [3, 7] yields o0_2(3,
            // 7). A list shorter than two elements throws.
            val (a, b) = (p1 as List<*>)
            o0_2((a as Number).toInt(), (b as Number).toInt())
        }
        1 -> {
            (p1 as Number).toInt()
            null
        }
        else -> {
            (p1 as Number).toInt()
            mj.v_2.q
        }
    }

    companion object {
        val r = b0_2(0)

        val s = b0_2(1)

        val t = b0_2(2)

        val u = b0_2(3)
    }
}
