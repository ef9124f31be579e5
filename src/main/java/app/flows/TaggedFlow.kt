package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A page badge: the number of entries in each list [source] emits (the shopping list's items,
 * tag 5, or the cart's entries, tag 4); anything that is not a collection counts as none.
 */
class TaggedFlow(private val source: Flow<*>, val tag: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.map { (it as? Collection<*>)?.size ?: 0 }.distinctUntilChanged().collect(collector)
    }
}
