/*
 * Creates a fresh array of nulls sized to the flows, typed FlowState when kind is 0, else Any.
 */
package flow.support

import kotlinx.coroutines.flow.Flow

class ArrayFactory(
    private val arrays: Array<out Flow<*>>,
    private val kind: Int,
) : () -> Array<*> {
    override fun invoke(): Array<*> =
        when (kind) {
            0 -> arrayOfNulls<FlowState>(arrays.size)
            else -> arrayOfNulls<Any>(arrays.size)
        }
}
