/*
 * A no-argument function chosen by archetype: 0 calls owner.i with two fixed values; any other
 * value casts owner.j.d() to x0_2 and calls l().
 */
package app.collections

import kotlin.jvm.internal.Lambda
import cm.x0_2

class SupertypesSupplier(
    private val owner: OwnerScope,
    private val archetype: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (archetype) {
            0 -> owner.i(vl.i_2.l, vl.m_2.q)
            else -> (owner.j.d() as x0_2).l()
        }
    }
}
