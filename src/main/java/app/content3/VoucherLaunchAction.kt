/*
 * Mode 0 treats the value as an Intent and adds HIDE_MENU set to true plus a VOUCHER extra built
 * from a copy of the voucher without its cart. Any other mode treats the value as a v2.w_2 scope,
 * calls v2.u_2.a on it, then passes it a string made from voucherId. A value of the wrong type
 * throws on the cast.
 */
package app.content3

import android.content.Intent
import info.body.Voucher
import app.model.VoucherListExtra
import kotlin.jvm.internal.Lambda

internal class VoucherLaunchAction(
    private val voucher: Voucher,
    private val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val intent = value as Intent
                intent.putExtra("HIDE_MENU", true)
                intent.putExtra("VOUCHER", VoucherListExtra(pc.k1_2.I(voucher.copyWithoutCart()), 0))
            }
            else -> {
                val scope = value as v2.w_2
                v2.u_2.a(scope)
                // With voucherId 42 the string passed is voucher_42.
                v2.t_2.f(scope, "voucher_" + voucher.voucherId)
            }
        }
    }
}
