/*
 * Each time it is invoked, stores into the mutable state the value ArticleListState.computeSize
 * returns for the given layout coordinates and the captured configuration.
 */
package app.content3

import android.content.res.Configuration
import kotlin.jvm.internal.Lambda
import l1.i1

internal class ConfigStateSetter(
    private val configuration: Configuration,
    private val state: i1<Any?>,
    private val mode: Int,
) : Lambda<Unit>(1), (p2.v_2) -> Unit {
    fun update(layoutCoordinates: p2.v_2) {
        when (mode) {
            0 -> state.setValue(ArticleListState.computeSize(layoutCoordinates, configuration))
            else -> state.setValue(ArticleListState.computeSize(layoutCoordinates, configuration))
        }
    }

    /**
     * invoke only forwards to update, so both entry points write the same state.
     */
    override fun invoke(layoutCoordinates: p2.v_2) {
        update(layoutCoordinates)
    }
}
