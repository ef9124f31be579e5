/*
 * Turns a voucher's validUntil into the validity text its ticket shows (today, tomorrow or a day
 * count), and gives null when there is no end date.
 */
package app.ui3

import app.billing.StaticText
import cz.penny.app.R
import info.body.Voucher
import java.time.Duration
import java.time.LocalDate

fun Voucher.voucherValidity(): StaticText? {
    return validUntil?.let {
        // Whole days are counted from midnight today and truncated, so an end 1 day 18 hours away
        // gives 1.
        val days = Duration.between(LocalDate.now().atStartOfDay(), it).toDays()
        when (days) {
            0L -> StaticText(R.string.voucherTicket_validityToday)
            1L -> StaticText(R.string.voucherTicket_validityTomorrow)
            else -> StaticText(R.string.voucherTicket_validity, days.toInt())
        }
    }
}
