/*
 * Estimates a per-second rate from timestamped values kept in a 20-slot ring buffer. addSample
 * advances cursor and overwrites the oldest slot, reusing Sample objects where it can.
 * estimateRate walks back from cursor and gathers recent, closely spaced samples into the scratch
 * arrays. It then passes them to j_2.l and multiplies coefficients[1] by 1000. Too few usable
 * samples, or an IllegalArgumentException, yields 0.
 */
package app.motion

import kotlin.jvm.internal.j_2
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Estimates a one-dimensional rate of change (per second) from the most recent samples.
 */
internal class VelocityEstimator {
    private val reversed = false
    /**
     * Smallest number of accepted samples estimateRate needs before it computes anything; with the
     * fixed LEAST_SQUARES strategy this is 3.
     */
    private val minimumSamples: Int
    /**
     * Slots stay null until first written, and cursor marks the newest one.
     */
    private val samples = arrayOfNulls<Sample>(SAMPLE_COUNT)
    /**
     * Scratch arrays refilled on each estimateRate call, newest sample at index 0: values receives
     * sample values and times receives negative ages in milliseconds.
     */
    private val values = FloatArray(SAMPLE_COUNT)
    private val times = FloatArray(SAMPLE_COUNT)
    private val coefficients = FloatArray(3) // reused by every polynomial fit

    private var cursor = 0
    private val strategy = LEAST_SQUARES

    init {
        minimumSamples =
            when (strategy) {
                LEAST_SQUARES -> 3
                IMPULSE -> 2
                else -> throw NoWhenBranchMatchedException()
            }
    }

    fun addSample(value: Float, time: Long) {
        // The cursor advances before the write, so it always points at the newest sample; after
        // slot 19 it wraps to 0 and overwrites the oldest sample.
        cursor = (cursor + 1) % SAMPLE_COUNT
        // A Sample already in the slot is updated in place, and the return leaves addSample so no
        // new object is allocated.
        samples[cursor]?.let { sample ->
            sample.time = time
            sample.value = value
            return
        }
        samples[cursor] = Sample().also {
            it.time = time
            it.value = value
        }
    }

    fun estimateRate(): Float {
        var index = cursor
        // No sample has been written yet, so there is nothing to estimate.
        val youngestSample = samples[index] ?: return 0f
        var previousSample = youngestSample
        var sampleCount = 0
        val xa = values
        val ya = times
        // Walk backwards through the ring buffer while samples are recent and close together.
        while (true) {
            // A null slot means the buffer has not been filled that far back yet.
            val sample = samples[index] ?: break

            // ageMillis is measured from the youngest sample and intervalMillis from the
            // previously accepted one, so the first pass sees 0 for both.
            val ageMillis = (youngestSample.time - sample.time).toFloat()
            val intervalMillis = abs(sample.time - previousSample.time).toFloat()
            // The walk stops at the first sample older than 100 ms or more than 40 ms from its
            // neighbour. For example, times 1000, 980 and 930 keep two samples, because 980 to 930
            // is a 50 ms gap.
            if (ageMillis > SAMPLE_AGE_THRESHOLD_MILLIS || intervalMillis > SAMPLE_INTERVAL_THRESHOLD_MILLIS) {
                break
            }
            xa[sampleCount] = sample.value
            // Times are stored as non-positive offsets: the newest sample sits at 0 and older ones
            // are negative.
            ya[sampleCount] = -ageMillis
            previousSample = sample

            // Steps backwards with wraparound, so index 0 continues at 19.
            if (index == 0) {
                index = SAMPLE_COUNT
            }
            --index
            ++sampleCount
            // At 20 accepted samples every slot has been read once; stopping here keeps the walk
            // from revisiting the newest slot and keeps the writes inside values and times.
            if (sampleCount >= SAMPLE_COUNT) {
                break
            }
        }

        if (sampleCount < minimumSamples) {
            return 0f
        }

        val v = when (strategy) {
            IMPULSE -> {
                when {
                    sampleCount >= 2 -> {
                        if (sampleCount == 2) {
                            val dx = ya[0] - ya[1]
                            if (dx != 0f) {
                                (if (reversed) xa[0] else xa[0] - xa[1]) / dx
                            } else {
                                0f
                            }
                        } else {
                            var work = 0f
                            run {
                                var i = sampleCount - 1
                                val k = i
                                while (i > 0) {
                                    val dx = ya[i] - ya[i - 1]
                                    if (dx != 0f) {
                                        val v1 = sign(work) * sqrt(2 * abs(work))
                                        val dy = if (reversed) {
                                            -xa[i - 1]
                                        } else {
                                            xa[i] - xa[i - 1]
                                        }
                                        val vcurr = dy / dx
                                        work += abs(vcurr) * (vcurr - v1)
                                        if (i == k) {
                                            work *= .5f
                                        }
                                    }
                                    --i
                                }
                            }
                            (sign(work) * sqrt(2 * abs(work)))
                        }
                    }

                    else -> {
                        0f
                    }
                }
            }

            LEAST_SQUARES -> {
                try {
                    // Times go in as the first array and values as the second, together with the
                    // accepted count; coefficients[1] is then taken as the result.
                    j_2.l(ya, xa, sampleCount, coefficients)
                    coefficients[1]
                } catch (ex: IllegalArgumentException) {
                    0f
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Sample times are in milliseconds, so the factor 1000 turns a per-millisecond value into
        // a per-second rate; for example, 0.5 becomes 500.
        return v * 1000
    }

    private class Sample {
        var time: Long = 0
        var value = 0f
    }

    companion object {
        private const val LEAST_SQUARES = 0
        private const val IMPULSE = 1

        private const val SAMPLE_AGE_THRESHOLD_MILLIS = 100f
        private const val SAMPLE_INTERVAL_THRESHOLD_MILLIS = 40f
        private const val SAMPLE_COUNT = 20
    }
}
