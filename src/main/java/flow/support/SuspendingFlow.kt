/*
 * A Flow whose collect behaviour depends on kind. Kind 0 combines the payload array of flows using
 * ArrayFactory and SessionLoader(0). Kind 1 emits the payload once. Any other kind runs a stored
 * block against a wrapping collector.
 */
package flow.support

import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendingFlow : Flow<Any?> {
    private val kind: Int
    private val payload: Any

    constructor(payload: Serializable, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        // The block constructor always sets kind 2, which sends collect to the else branch.
        kind = 2
        payload = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 ->
                with((payload as Array<Flow<Any?>>)) {
                    pc.k1_2.r(ArrayFactory(this, 0), SessionLoader(0), collector, this)
                }
            1 ->
                with(collector) { emit(payload) }
            else -> {
                val safeCollector = rm.x_2(collector, coroutineContext)
                try {
                    (payload as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Called in finally, so the wrapping collector is released even when the block
                    // throws.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
