/*
 * Turns each filter that applies to the session into a flow, merges them through a kind-0
 * SuspendingFlow that keeps the first non-default FlowState, and collects the result into a
 * FlowDispatcher.
 */
package flow.support

import app.consent3.ArticleSession
import weltelio.SessionStateObserver
import app.pipeline.FlowDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

class RepositoryMerger(
    private val arrangement: Arrangement,
    private val source: ArticleSession,
    private val json: JsonMapper,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Combines the flows of all filters that apply to [source] and collects them into a [FlowDispatcher].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each applying filter adds one element, so the array ArrayFactory later builds has one
        // slot per applying filter.
        nh.i0_2.v(SuspendingFlow(arrangement.filters.filter { it.appliesTo(source) }.map { specFilter -> qm.c_2(SessionStateObserver(specFilter, null), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND) }.toList().toTypedArray<Flow<*>>(), 0)).collect(FlowDispatcher(2, json, source))
    }
}
