/*
 * Recomposes ComposerHelpers.voucherCard with the captured voucher, both callbacks, the three show
 * flags and index. It passes the captured changed with bit 0 set, and the changedFlags given to
 * invoke are not used.
 */
package app.content3

import app.compose.ComposerHelpers
import info.body.Voucher
import e1.h1_2
import kotlin.jvm.internal.Lambda

internal class VoucherCardComposable(
    private val voucher: Voucher,
    private val onClick: () -> Unit,
    private val onAction: (l1.j_2, Int) -> Unit,
    private val showA: Boolean,
    private val showB: Boolean,
    private val showC: Boolean,
    private val changed: Int,
    private val index: Int,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    override fun invoke(composer: l1.j_2, changedFlags: Int) {
        // The arguments follow voucherCard's order: onClick before onAction, the flags in A, B, C
        // order, and index after the flags value.
        ComposerHelpers.voucherCard(
            voucher,
            onClick,
            onAction,
            showA,
            showB,
            showC,
            composer,
            h1_2.H(changed or 1),
            index
        )
    }
}
