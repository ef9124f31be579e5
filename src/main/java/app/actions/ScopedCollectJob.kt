package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Registers a mutator of priority [owner] for the calling job on [slot], then runs [item] on [input]
 * while holding the slot's lock; the mutator is cleared again once the block has finished.
 */
class ScopedCollectJob(
    val owner: MutatePriority,
    val slot: MutatorMutex,
    val item: suspend (Any?) -> Any?,
    val input: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        // The scope's context must contain a Job, otherwise the call throws NullPointerException.
        val mutator = Mutator(owner, p1.coroutineContext[Job]!!)
        // The mutator is registered before waiting for the lock.
        MutatorMutex.tryMutateOrCancel(slot, mutator)
        return slot.mutex.withLock {
            try {
                item.invoke(input)
            } finally {
                // Clears the slot only if it still holds this mutator, so a mutator registered
                // later is kept.
                slot.currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
