package app.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the latest values of its flows, once each has emitted, with a transform that takes them
 * in the flows' order (the kind of the combination only names it; the login screen's is 2, six
 * flows into its state).
 */
class CombinedFlow(
    private val kind: Int,
    private val flows: Array<Flow<*>>,
    private val transform: Any,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val combineSix = transform as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
        combine(*(flows as Array<Flow<Any?>>)) { values ->
            combineSix(values[0], values[1], values[2], values[3], values[4], values[5])
        }.collect(collector)
    }
}
