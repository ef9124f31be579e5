/*
 * Keeps a grid's scroll position, observable layout info and scroll-availability flags, together
 * with helpers for prefetching, pinning, item animation and remeasurement. The interface methods a
 * and b read the two can-scroll states, while c and d delegate to scrollableState. e suspends on
 * awaitLayoutModifier before delegating to scrollableState. Saver in the companion object is built
 * from y0.m_2.s and b0_2.t.
 */
package app.devsettings

import l1.l3_2
import l1.m1_2
import p2.c1_2
import app.ui.content.v1_2
import app.devsettings.a0_2
import app.devsettings.a_2
import app.devsettings.b0_2
import app.devsettings.h_2
import app.devsettings.l0_2

class GridScrollState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) : v1_2 {
    var scrollToBeConsumed: Float = 0f
    var needsRemeasure: Boolean = false
    var remeasurement: c1_2? = null
    /**
     * Starts from the index and offset given to the constructor.
     */
    val scrollPosition = x0.z_2(firstVisibleItemIndex, firstVisibleItemScrollOffset, 1)
    val layoutInfoState = ek.h0_2.p0(a_2.a, l3_2.a)
    val interactionSource = v0.m_2()
    val remeasureCount = m1_2(0)
    var density: j3.b_2 = j3.c_2(1.0f, 1.0f)
    var enabled: Boolean = true
    /**
     * The scrollable state is built around this object, so scroll deltas it processes come back
     * through this instance.
     */
    val scrollableState = t0.o_2(s.x_2(this, 13))
    val canScroll: Boolean = true
    /**
     * A value of -1 means no item index is set.
     */
    var prefetchIndex: Int = -1
    /**
     * The vector starts with a 16-slot backing array and size 0.
     */
    val prefetchHandles: m1.g_2 = run {
        val handles = arrayOfNulls<z0.k0_2>(16)
        val vector = m1.g_2()
        vector.q = handles
        vector.s = 0
        vector
    }
    val remeasurementModifier = l0_2(this)
    val awaitLayoutModifier = z0.b_2()
    val measureConfigState = ek.h0_2.p0(b0_2.u, l3_2.a)
    val placementAnimator = x0.m_2(1)
    val boundsInfo = g.a_2(9)
    val prefetchStrategy = h_2(this)
    val prefetchState = z0.j0_2()
    val canScrollForwardState = ek.h0_2.p0(false, l3_2.a)
    val canScrollBackwardState = ek.h0_2.p0(false, l3_2.a)
    val pinnedItems = z0.m0_2()

    override fun a(): Boolean = canScrollForwardState.value as Boolean

    override fun b(): Boolean = canScrollBackwardState.value as Boolean

    override fun c(): Boolean = scrollableState.c()

    override fun d(delta: Float): Float = scrollableState.d(delta)

    // Waits for the first layout before handing the scroll to the underlying state.
    override suspend fun e(priority: s0.v1_2, block: suspend Any?.() -> Unit) {
        awaitLayoutModifier.f()
        scrollableState.e(priority, block)
    }

    /**
     * Reads the observable state, so callers see whatever a_2 value the state holds, starting from
     * a_2.a.
     */
    fun layoutInfo(): a0_2 = layoutInfoState.value as a0_2

    companion object {
        @JvmField
        val Saver = ec.b_2.H(y0.m_2.s, b0_2.t)
    }
}
