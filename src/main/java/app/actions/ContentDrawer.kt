package app.actions

import kotlin.jvm.internal.Lambda

/** Draws the content first and then a rectangle with the given brush and style over it. */
class ContentDrawer(
    val brush: c2.n_2,
    val topLeft: Long,
    val size: Long,
    val style: e2.i_2
) : Lambda<Unit>(1), Function1<e2.f_2, Unit> {

    override fun invoke(drawScope: e2.f_2) {
        (drawScope as r2.j0_2).a()
        // The rectangle is drawn after the content so it appears on top of it.
        e2.h_2.P(drawScope, brush, topLeft, size, 0.0f, style, 104)
    }
}
