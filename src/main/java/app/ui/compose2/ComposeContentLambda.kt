/*
 * Packs three untyped arguments, a flags int and a case number into one (Composer, Int) -> Unit
 * function, so a single class can stand for many different composable calls. render branches on
 * caseIndex: most cases cast the arguments to the parameter types of one target function and
 * forward them with the Composer and a flags value built from changedFlags. Cases 4, 6 and 7
 * instead emit a layout node inline and run the slot lambdas inside it. Cases 4 to 7 and 10 may
 * return early, depending on p2, before doing any work. Nothing is type-checked at construction,
 * so an argument of the wrong type fails only when its case renders.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.l1_2
import androidx.compose.ui.platform.p2_2
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity

/**
 * All five fields are vals fixed at construction, so every render of one instance takes the same
 * branch with the same arguments and the same changedFlags.
 */
class ComposeContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val changedFlags: Int,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun render(p1: Composer, p2: Int) {
        // Both values are read before the branch for every case, but only cases 4 and 6 use them:
        // as the scope handed to the slots and as the alignment for the measure policy.
        val columnScope = w0.c0_2.a
        val startAlignment = x1.a_2.C
        // Any caseIndex without a branch, including negatives and values above 16, falls through
        // to the else branch.
        when (caseIndex) {
            // Forwarding cases like this one ignore p2 and pass 1 or changedFlags into e1.h1_2.H,
            // so bit 0 is always set in H's input; for example, changedFlags = 6 gives 7.
            0 -> OtSdkFilterScreen(
                firstArg as PrefetchState,
                secondArg as ItemContentFactory,
                thirdArg as p2.i1,
                p1,
                e1.h1_2.H(1 or changedFlags)
            )
            1 -> (firstArg as RestorableState).saveableContent(
                secondArg,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(1 or changedFlags)
            )
            2 -> nm.a0_2.b(
                firstArg as Modifier,
                secondArg as g1.a0_2,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(1 or changedFlags)
            )
            3 -> h1.g_2.a(
                firstArg as w0.b0_2,
                secondArg as Function2<Composer, Int, Unit>,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(1 or changedFlags)
            )
            4 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // topSlot and bottomSlot may be null and stay null. content must be non-null,
                // because casting null to the non-null function type throws.
                val topSlot = firstArg as Function2<Composer, Int, Unit>?
                val bottomSlot = secondArg as Function2<Composer, Int, Unit>?
                val content = thirdArg as Function2<Composer, Int, Unit>
                val impl = p1 as l1.z_2
                // Column layout node
                impl.a0(-483455358)
                val measurePolicy = w0.a0_2.a(w0.l_2.c, startAlignment, p1)
                impl.a0(-1323940314)
                val keyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(Modifier)
                // Rendering goes on only when impl.a is an l1.c_2. Any other value calls
                // c6.j0_2.V0() and then ends the call with NullPointerException, before the node
                // below is touched.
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
                materializer.I(l1.n2_2(p1), p1, 0)
                impl.a0(2058660585)
                // Each non-null slot is wrapped under its own fixed key together with the original
                // changedFlags. A null slot is passed on as null, not as an empty lambda.
                h1.g_2.a(
                    columnScope,
                    if (topSlot != null) c6.j0_2.h0(p1, 620104160, h1.b_2(topSlot, changedFlags, 1)) else null,
                    if (bottomSlot != null) c6.j0_2.h0(p1, 1965858367, h1.b_2(bottomSlot, changedFlags, 3)) else null,
                    p1,
                    6
                )
                // content runs after the slots call and gets only bits 1–3 of changedFlags; for
                // example, changedFlags = 0x1f gives 0x1f and 0xe = 0xe.
                content.invoke(p1, changedFlags and 0xe)
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
            }
            5 -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // The cast chain requires firstArg to be an l1.i3_2 whose value is a c2.r_2; any
                // other value type throws before k6.g_2.c is reached.
                k6.g_2.c(
                    arrayOf<l1.w1_2>(h1.t0_2.a.b(c2.r_2.d(((firstArg as l1.i3_2<*>).value as c2.r_2).a))),
                    c6.j0_2.h0(p1, -1699085201, h1.b0_2(secondArg as w0.u0_2, thirdArg as xj.o_2, changedFlags, 3)),
                    p1,
                    56
                )
            }
            6 -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // firstArg must be a Modifier. The modifier built from it is combined with
                // w0.m0_2.c and secondArg, and the result becomes the node's materializer input.
                val modifier = androidx.compose.foundation.layout.a_2.q(
                    firstArg as Modifier, 0.0f, h1.e3_2.c, 1
                )
                val othertosuspend3 = androidx.compose.foundation.a_2.o(
                    modifier.then(w0.m0_2.c),
                    secondArg as s0.s2_2
                )
                val content = thirdArg as xj.o_2
                // Only bits 13–15 of changedFlags survive, moved down to bits 10–12; for example,
                // changedFlags = 0x4000 shifts to 0x800, which the 0x1c00 mask keeps.
                val contentFlags = changedFlags shr 3 and 0x1c00
                val impl = p1 as l1.z_2
                // Column layout node
                impl.a0(-483455358)
                val measurePolicy = w0.a0_2.a(w0.l_2.c, startAlignment, p1)
                impl.a0(-1323940314)
                val keyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(othertosuspend3)
                // contentFlags has bits only inside 0x1c00, so contentFlags shl 3 and 0x70 is 0
                // and this always evaluates to 6. The argument at the materializer call is
                // therefore 6 shr 3 and 0x70 = 0.
                val materializerFlags = (contentFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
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
                // Bits 10–12 of contentFlags move down to bits 4–6 and 6 is added: contentFlags =
                // 0x800 gives 0x20, so content receives 0x26.
                content.I(columnScope, p1, 6 or (contentFlags shr 6 and 0x70))
                n3.a_2.v(impl, false, true, false, false)
            }
            7 -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val modifier = androidx.compose.ui.layout.a_2.l(Modifier, "border")
                // firstArg must be an l1.i1 whose value is a b2.f_2, and secondArg must be a
                // w0.u0_2; both feed the q0.p0_2 draw object together with 4.
                val ooo1 = ((firstArg as l1.i1<*>).value as b2.f_2).a
                val u0 = secondArg as w0.u0_2
                val outlineThickness = h1.l3_2.a
                // Draws the outline with a cutout for the label
                val outlined = androidx.compose.ui.draw.a_2.f(modifier, q0.p0_2(ooo1, u0, 4))
                val border = thirdArg as Function2<Composer, Int, Unit>?
                val impl = p1 as l1.z_2
                // Box layout node
                impl.a0(733328855)
                val measurePolicy = w0.u_2.c(x1.a_2.q, true, p1)
                impl.a0(-1323940314)
                val keyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = r2.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.m(outlined)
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
                materializer.I(l1.n2_2(p1), p1, 0)
                impl.a0(2058660585)
                impl.a0(1661576646)
                // When border is null, the box is still emitted but stays empty. Otherwise border
                // gets bits 13–15 of changedFlags as bits 1–3; for example, 0x6000 shr 12 = 6, and
                // 6 and 0xe = 6.
                border?.invoke(p1, changedFlags shr 12 and 0xe)
                n3.a_2.v(impl, false, false, true, false)
                impl.t(false)
            }
            // Unlike the neighbouring cases, bit 0 is set on the result of H, not on changedFlags
            // before it is passed in.
            8 -> {
                (firstArg as s1.a_2).d(
                    secondArg,
                    thirdArg,
                    p1,
                    e1.h1_2.H(changedFlags) or 1
                )
            }
            9 -> (firstArg as u1.k_2).d(
                secondArg,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            10 -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as l1.z_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                // p2 decides only the early return; the forwarded flags come from changedFlags
                // alone. Bits 4–6 move up to bits 7–9 and 0x48 is added, so changedFlags = 0x10
                // gives 0x80 or 0x48 = 0xc8.
                l1_2.a(
                    firstArg as AndroidComposeView,
                    secondArg as androidx.compose.ui.platform.a1_2,
                    thirdArg as Function2<Composer, Int, Unit>,
                    p1,
                    (changedFlags shl 3 and 0x380 or 0x48)
                )
            }
            // This uses the same name l1_2.a as case 10, but with r2.k1_2 and p2_2 arguments, so
            // Kotlin resolves it to a different overload.
            11 -> l1_2.a(
                firstArg as r2.k1_2,
                secondArg as p2_2,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            12 -> pc.k1_2.f(
                firstArg as sf.g_2,
                secondArg as sf.g_2,
                thirdArg as pg.c0_2,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            13 -> hb.k_2.s(
                firstArg as List<*>,
                secondArg as List<*>,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            14 -> hb.k_2.N(
                firstArg as String,
                secondArg as List<*>,
                thirdArg as Function2<Composer, Int, Unit>,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            15 -> DeveloperSettingsActivity.ValueRow(
                firstArg as DeveloperSettingsActivity,
                secondArg as String,
                thirdArg as String,
                p1,
                e1.h1_2.H(changedFlags or 1)
            )
            16 -> {
                (firstArg as DeveloperSettingsActivity).SettingsContent(
                    secondArg as gg.b_2,
                    thirdArg as gg.a_2,
                    p1,
                    e1.h1_2.H(changedFlags or 1)
                )
            }
            else -> {
                // Every caseIndex outside 0–16 lands here. Here thirdArg must be a
                // Function0<Unit>, not a composable lambda.
                ea.f_2.F(
                    firstArg as Modifier,
                    secondArg as ji.q_2,
                    thirdArg as Function0<Unit>,
                    p1,
                    e1.h1_2.H(changedFlags or 1)
                )
            }
        }
    }

    /**
     * invoke only delegates, so calling this object as a function and calling render directly
     * behave the same.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

}
