/*
 * Adapts one Function0 into a one-argument function whose behaviour depends on caseIndex. It may
 * do a key-to-index lookup over an ItemProvider, build a b2.c_2 from the callback's result, or
 * just run the callback.
 */
package app.ui.compose2

import android.view.View

/**
 * Single-argument callback wrapper; the behaviour for the argument is selected by caseIndex.
 */
class ViewClickLambda(
    val caseIndex: Int,
    val callback: Function0<Any?>,
) : Function1<Any?, Any?> {

    fun handleView(view: View) {
        callback.invoke()
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Index of the item whose key equals the given value, or -1
            0 -> {
                val provider = callback.invoke() as ItemProvider
                val count = provider.itemCount()
                // This is a linear scan from index 0, so duplicate keys resolve to the lowest
                // index, and a count of 0 goes straight to -1.
                for (index in 0 until count) {
                    if (provider.getKey(index) == p1) {
                        return index
                    }
                }
                return -1
            }
            1 -> {
                return b2.c_2((callback.invoke() as b2.c_2).a)
            }
            2 -> {
                callback.invoke()
                return Unit
            }
            // p1 must be a View or the cast throws. The view itself is not used; only the callback
            // runs.
            3, 4 -> {
                handleView(p1 as View)
                return Unit
            }
            5 -> {
                callback.invoke()
                return Unit
            }
            6 -> {
                handleView(p1 as View)
                return Unit
            }
            else -> return callback.invoke()
        }
    }
}
