/*
 * Wraps one content lambda and a flags int as a (Composer, Int) -> Unit function, and caseIndex
 * chooses the shape. Case 0 hands content to SaveableHolderProvider. Case 1 and every other value
 * emit a layout node inline, using the w0.b1_2 and w0.a0_2 measure policies respectively, and then
 * run content inside it with the matching scope. Both inline branches follow the same order: a
 * possible early return driven by p2, node emission, the materializer call, content, and finally
 * n3.a_2.v.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LayoutContentLambda(
    val content: xj.o_2,
    val changedFlags: Int,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    fun render(p1: Composer, p2: Int) {
        when (caseIndex) {
            // Only this case ignores p2; it passes changedFlags or 1 into H, so bit 0 is set in
            // H's input.
            0 -> SaveableHolderProvider(
                content,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            // Row layout node
            1 -> {
                // This uses the same mask as the column branch: p2 = 2 or 6 may return early,
                // while p2 = 3 or 0 never does.
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.c_2.c(Modifier)
                val arrangement = w0.l_2.b
                val verticalAlignment = x1.a_2.A
                // Bits 10–12 of changedFlags are kept and the constant 0x1b6 fills the low bits;
                // for example, changedFlags = 0x400 gives 0x5b6.
                val rowFlags = changedFlags and 0x1c00 or 0x1b6
                val impl = p1 as l1.z_2
                impl.a0(693286680)
                val measurePolicy = w0.b1_2.a(arrangement, verticalAlignment, p1)
                impl.a0(-1323940314)
                val keyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(modifier)
                // 0x1b6 shl 3 and 0x70 is 0x30, and 0x30 shl 9 = 0x6000 falls outside 0x1c00,
                // while the kept bits shift past 0x70. So this is always 6, and the materializer
                // gets 6 shr 3 and 0x70 = 0.
                val materializerFlags = (rowFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (impl.a !is l1.c_2) {
                    c6.j0_2.V0()
                    throw NullPointerException()
                }
                impl.d0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                ca.a_2.J(p1, measurePolicy, r2.l_2.f)
                ca.a_2.J(p1, localMap, r2.l_2.e)
                val setKeyHash = r2.l_2.i
                if (impl.M || impl.E() != keyHash) {
                    n3.a_2.r(keyHash, impl, keyHash, setKeyHash)
                }
                materializer.I(l1.n2_2(p1), p1, materializerFlags shr 3 and 0x70)
                impl.a0(2058660585)
                // 0x1b6 shr 6 is 6, which the 0x70 mask removes, so only the kept changedFlags
                // bits reach content, as bits 4–6. For example, rowFlags = 0x5b6 gives 0x10, and
                // or 6 makes it 0x16.
                content.I(w0.d1_2.a, p1, rowFlags shr 6 and 0x70 or 6)
                n3.a_2.v(impl, false, true, false, false)
            }
            // Column layout node
            else -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.c_2.d(Modifier)
                // Bits 1–3 of changedFlags are lifted to bits 10–12 and 6 is added: changedFlags =
                // 2 gives 0x406. Bit 0 and bits above 3 are dropped.
                val columnFlags = changedFlags shl 9 and 0x1c00 or 6
                val impl = p1 as l1.z_2
                impl.a0(-483455358)
                val measurePolicy = w0.a0_2.a(w0.l_2.c, x1.a_2.C, p1)
                impl.a0(-1323940314)
                val keyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(modifier)
                // The low 6 shifts to 0x30 and then past 0x1c00, and the lifted bits shift out of
                // 0x70. So this is always 6, and the materializer gets 0.
                val materializerFlags = (columnFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (impl.a !is l1.c_2) {
                    c6.j0_2.V0()
                    throw NullPointerException()
                }
                impl.d0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                ca.a_2.J(p1, measurePolicy, r2.l_2.f)
                ca.a_2.J(p1, localMap, r2.l_2.e)
                val setKeyHash = r2.l_2.i
                if (impl.M || impl.E() != keyHash) {
                    n3.a_2.r(keyHash, impl, keyHash, setKeyHash)
                }
                materializer.I(l1.n2_2(p1), p1, materializerFlags shr 3 and 0x70)
                impl.a0(2058660585)
                // Net effect: content gets (changedFlags and 0xe) shl 3, or 6. For example,
                // changedFlags = 2 gives 0x406 shr 6 = 0x10, which becomes 0x16.
                content.I(w0.c0_2.a, p1, columnFlags shr 6 and 0x70 or 6)
                n3.a_2.v(impl, false, true, false, false)
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
