/*
 * Holds twelve captured values and is invoked with two arguments. It casts the first argument to
 * l1.j_2 and passes it to ec.b_2.g together with the captured values. The second argument is cast
 * to a number but never used.
 */
package y0

import e1.h1_2
import kotlin.jvm.internal.Lambda
import app.ui.content.v0_2
import w0.u0_2

// Calls ec.b_2.g again with the captured arguments.
class j_2(
    val q: c_2,
    val r: x1.p_2,
    val s: o0_2,
    val t: u0_2,
    val u: Boolean,
    val v: w0.j_2,
    val w: w0.h_2,
    val x: v0_2,
    val y: Boolean,
    val z: (Any?) -> Any?,
    val A: Int,
    val B: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l1.j_2
        (p2 as Number).toInt()
        // A is ORed with 1 before it goes to h1_2.H, so its lowest bit is always set: A = 4 passes
        // 5.
        ec.b_2.g(
            q,
            r,
            s,
            t,
            u,
            v,
            w,
            x,
            y,
            z,
            composer,
            h1_2.H(A or 1),
            B,
        )
        return Unit
    }
}
