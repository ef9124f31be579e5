/*
 * On each call, produces an initial value chosen by variant: m1_2(0) for 0, a false state from
 * StateCollectors.mutableStateOf for 1 and 3, l1_2(-1.0f) for 2, and Unit for anything else. The
 * companion keeps one instance per variant 0 to 4, so callers reuse these factory objects instead
 * of allocating new ones.
 */
package app.content3

import app.reflect.StateCollectors
import kotlin.jvm.internal.Lambda
import l1.l1_2
import l1.l3_2
import l1.m1_2

internal class DefaultStateFactory(private val variant: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> m1_2(0)
            1 -> StateCollectors.mutableStateOf(false, l3_2.a)
            2 -> l1_2(-1.0f)
            3 -> StateCollectors.mutableStateOf(false, l3_2.a)
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val ZERO: DefaultStateFactory = DefaultStateFactory(0)

        @JvmField
        val ONE: DefaultStateFactory = DefaultStateFactory(1)

        @JvmField
        val TWO: DefaultStateFactory = DefaultStateFactory(2)

        @JvmField
        val THREE: DefaultStateFactory = DefaultStateFactory(3)

        /**
         * Variant 4 falls to the else branch, so FOUR yields Unit rather than a state.
         */
        @JvmField
        val FOUR: DefaultStateFactory = DefaultStateFactory(4)
    }
}
