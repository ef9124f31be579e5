package app.voucher

import androidx.lifecycle.ViewModel
import info.body.Voucher
import kotlinx.coroutines.flow.MutableStateFlow

/** Written for this build (the tree names it only): the vouchers the detail screen shows. */
class VoucherListHolder(val list: List<Voucher>)

/**
 * Written for this build (the tree names it only): the voucher detail's view model. It holds the
 * shown vouchers; an update marks one voucher (by id) as in the cart or not.
 */
class JsonMapper : ViewModel() {
    val state = MutableStateFlow<VoucherListHolder?>(null)

    fun voucherUpdate(voucherId: String, existsInCart: Boolean) {
        val list = state.value?.list ?: return
        state.value = VoucherListHolder(list.map { v ->
            if (v.voucherId != voucherId) v else Voucher(v.voucherId, v.title, v.description, v.type, v.image, v.barcode,
                v.finePrintTitle, v.finePrint, v.coins, v.validFrom, v.validUntil, existsInCart, v.canBeUsedOnline, v.filters)
        })
    }
}
