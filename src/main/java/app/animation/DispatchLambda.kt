/*
 * Adapts one of several typed single-argument functions to an untyped call, with kind choosing how
 * the argument is cast or converted and what is returned. Branches run for their effect return
 * Unit, and the snapshot branches update SnapshotGlobals under its lock.
 */
package app.animation

import app.page.model.ItemEvent
import app.snapshots.ReadonlySnapshotRecord
import app.snapshots.SnapshotGlobals
import app.snapshots.SnapshotIds
import app.snapshots.SnapshotRecord
import app.text.Token
import app.util.RuntimeChecks
import kotlin.jvm.internal.Intrinsics

class DispatchLambda(private val kind: Int, private val block: Function1<*, *>) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            // The caller gets the block's result as toString() text, not the object.
            9 -> (block as (Token) -> Any).invoke(value as Token).toString()
            8 -> {
                (block as (Boolean) -> Unit).invoke((value as Boolean))
                Unit
            }
            7 -> {
                (block as (String) -> Unit).invoke((value as String).trimStart())
                Unit
            }
            6 -> {
                (block as (Any?) -> Unit).invoke((value as ItemEvent).payload)
                Unit
            }
            5 -> {
                (block as (Any?) -> Unit).invoke((value as ItemEvent).payload)
                Unit
            }
            3 -> {
                val vm = value as SnapshotIds
                val v = (block as (SnapshotIds) -> SnapshotRecord).invoke(vm)
                // The old set is read and the new id added in one locked step, so other threads
                // cannot interleave with it.
                synchronized(SnapshotGlobals.lock) { SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(v.id) }
                v
            }
            2 -> {
                val vm = value as SnapshotIds
                var r: Int
                // The counter is read and incremented in one locked step, so concurrent callers
                // get distinct ids: if nextSnapshotId is 5, this record gets 5 and the counter
                // becomes 6.
                synchronized(SnapshotGlobals.lock) { r = SnapshotGlobals.nextSnapshotId++ }
                ReadonlySnapshotRecord(r, vm, block as (Any) -> Unit)
            }
            1 -> {
                RuntimeChecks.checkValue(value)
                // This branch always fails with a null receiver
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            // Any Number is accepted and narrowed with toLong, so a Double 2.9 reaches the block
            // as 2.
            0 -> (block as (Long) -> Any?).invoke((value as Number).toLong())
            else -> {
                // Keeps the rebuilt exception only if its message matches the original one
                val e = value as Throwable
                // Kind 4 and every other unlisted value land here, and a failing cast or an
                // exception from the block makes this return null.
                runCatching {
                    val result = (block as (Throwable) -> Throwable).invoke(e)
                    if (e.message != result.message && result.message != e.toString()) null else result
                }.getOrNull()
            }
        }
    }

}
