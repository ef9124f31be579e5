package digital.riag.appsolution.contentpage.presentation.epoxy.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import m.u.b.m_2
import m.u.b.u_2
import m.u.b.z
import p.a.a.f_2

/**
 * A [f_2] which advances to the next item at a fixed interval and wraps around after the last one.
 */
class AutoScrollCarousel(context: Context, attributeSet: AttributeSet?) : f_2(context, attributeSet, 0) {
    /**
     * The current Job inside which sliding is performed.
     */
    private var scope: CompletableJob = Job()

    /**
     * Speed at which the carousel advances one item in milliseconds.
     */
    var slidingSpeedInMillis: Long = 0L
        /**
         * Each new speed restarts sliding with the new interval.
         */
        set (value) {
            field = value
            startSliding()
        }

    init {
        setHasFixedSize(true)
        setPaddingDp(0)
    }

    /**
     * Launches Job inside which sliding is performed.
     * Does nothing when the current sliding speed is below 1 millisecond.
     */
    private fun startSliding() {
        // The default speed of 0 leaves the carousel still until a speed is set; a speed below 1
        // returns without cancelling a loop that is already running.
        if (slidingSpeedInMillis < 1L)
            return

        // Cancel the previous Job first so that repeated calls from the speed setter and
        // onAttachedToWindow never leave two tickers scrolling at once.
        scope.cancel()
        scope = Job()
        val supervisorJob = SupervisorJob()
        // Passing scope as the launch context makes it the parent Job, so scope.cancel() stops
        // this loop.
        CoroutineScope(supervisorJob + Dispatchers.Main).launch(scope) {
            // With the initial delay equal to the period, the first advance comes one full
            // interval after sliding starts.
            val tickerChannel = ticker(
                delayMillis = slidingSpeedInMillis,
                initialDelayMillis = slidingSpeedInMillis,
                mode = TickerMode.FIXED_PERIOD
            )
            try { for (event in tickerChannel) {
                val smoothScroller = object : m_2(context) {
                    override fun k() = -1

                    override fun l() = -1

                }

                (layoutManager as? LinearLayoutManager)?.let {
                    var nextPosition = it.j1()
                    // If there is no next item, start from the beginning
                    if (nextPosition == it.J() - 1) nextPosition = 0
                    else nextPosition++

                    smoothScroller.a_4 = nextPosition
                    it.Z0(smoothScroller)
                }
            } } finally { tickerChannel.cancel() }
        }
    }

    override fun getSnapHelperFactory(): f_2.c = LayoutManagerFactory()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startSliding()
    }

    override fun onDetachedFromWindow() {
        // Stop sliding while detached; onAttachedToWindow starts it again.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Supplies the snap helper used by the carousel.
     */
    class LayoutManagerFactory : c() {
        override fun a(context: Context): z {
            return u_2()
        }
    }
}
