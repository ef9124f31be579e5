/*
 * Wraps one composable call as a (composer, changed) lambda. The constructor captures every
 * argument of the call. On each invoke it casts the first argument to the composer and forwards
 * the captured values to ek.h0_2.g.
 */
package app.devsettings

class ContainerLambda(
    val modifier: x1.p_2,
    val state: GridScrollState,
    val contentLambda: (Any?, Any?) -> Any?,
    val overscrollConfig: w0.u0_2,
    val enabled: Boolean,
    val reverse: Boolean,
    val shape: t0.v0_2,
    val clip: Boolean,
    val border: w0.j_2,
    val background: w0.h_2,
    val contentBlock: (Any?) -> Any?,
    val changed: Int,
    val changedExtra: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as l1.j_2
        (p2 as Number).toInt()
        ek.h0_2.g(
            modifier,
            state,
            contentLambda,
            overscrollConfig,
            enabled,
            reverse,
            shape,
            clip,
            border,
            background,
            contentBlock,
            composer,
            e1.h1_2.H(changed or 1),
            e1.h1_2.H(changedExtra),
            defaultBits,
        )
        return Unit
    }
}
