/*
 * Fills an Intent with a VoucherModel made from the vouchers and the selected id. Each voucher is
 * first copied through copyWithoutCart, and HIDE_MENU is added only when hideMenu is true.
 */
package app.article2

import android.content.Intent
import info.body.Voucher
import model.VoucherModel

class VoucherIntentPutter(
    val voucherId: Int,
    val vouchers: List<Voucher>,
    val hideMenu: Boolean,
) : (Intent) -> Unit
{

    override fun invoke(intent: Intent)
    {
        if (hideMenu)
        {
            intent.putExtra("HIDE_MENU", true)
        }

        val vouchersLocal = vouchers.map { it.copyWithoutCart() }

        intent.putExtra("VOUCHER", VoucherModel(vouchersLocal, voucherId))
    }
}
