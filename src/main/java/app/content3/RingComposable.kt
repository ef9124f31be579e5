/*
 * Recomposes ProgressRow with the captured mode, size and enabled flag. It passes the captured
 * changed with bit 0 set rather than the flags given to invoke.
 */
package app.content3

import app.ui3.ProgressRow
import e1.h1_2
import kotlin.jvm.internal.Lambda

internal class RingComposable(
    private val mode: Int,
    private val size: Float,
    private val enabled: Boolean,
    private val changed: Int,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    override fun invoke(composer: l1.j_2, changedFlags: Int) {
        ProgressRow(
            mode,
            size,
            enabled,
            composer,
            h1_2.H(changed or 1)
        )
    }
}
