/*
 * Holds composable lambdas that render fixed sample data. One shows the legal-text string
 * resource. The rest each pass a hand-built Voucher2 to VoucherTicketCard with date information
 * turned on. The samples vary which optional fields are present: description, fine print, amount,
 * dates and an alternative redeem image. They also vary the bonus-card and coin-voucher flags and,
 * in the last one, the deactivated state. Dates are computed from LocalDateTime.now() inside each
 * lambda, so the validity window is measured from the moment of composition.
 */
package app.voucher2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.penny.app.R
import info.body.InfoBodyImage
import info.body.Voucher2
import java.time.LocalDateTime
import app.theme.AppTheme

/**
 * Renders only the legal text from string resources, using the theme's caption style.
 */
val PREVIEW: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.voucherTicket_openLegalText),
        style = AppTheme.typography.caption
    )
}

/**
 * Sets every optional field except the alternative image. The primary image has an empty
 * resourceUrl. Both the bonus-card and coin-voucher flags are true. The voucher is valid from now
 * until 13 days ahead.
 */
val PREVIEW_1: @Composable () -> Unit = {
    VoucherTicketCard(
        voucher2 = Voucher2(
            id = "someVoucher",
            title = "5 Zusatz Ös auf MUSTER Gouda XXL",
            description = "Das ist die Gutschein Beschreibung. Kann durchaus einige Zeilen lang sein.",
            validForSummary = "online",
            redeemCodeImage = InfoBodyImage(
                resourceUrl = "",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            redeemCodeImageAlternative = null,
            finePrintText = "some fine print",
            amount = 35,
            validFrom = LocalDateTime.now(),
            validTill = LocalDateTime.now().plusDays(13),
            isBonusCard = true,
            isCoinVoucher = true
        ),
        showDateInfos = true
    )
}

/**
 * Sets both the primary and the alternative redeem image to the same resource URL. This sample is
 * a coin voucher but not a bonus card, valid for 29 days from now.
 */
val PREVIEW_2: @Composable () -> Unit = {
    VoucherTicketCard(
        voucher2 = Voucher2(
            id = "someVoucher",
            title = "5 Zusatz Ös auf MUSTER Gouda XXL",
            description = "Das ist die Gutschein Beschreibung. Kann durchaus einige Zeilen lang sein.",
            validForSummary = "online",
            redeemCodeImage = InfoBodyImage(
                resourceUrl = "https://assets-eu-01.kc-usercontent.com:443/00000000-0000-0000-0000-000000000000/a0c22359-bdbc-4643-9ce1-89e6bb835003/barcode%20%2831%29.png",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            redeemCodeImageAlternative = InfoBodyImage(
                resourceUrl = "https://assets-eu-01.kc-usercontent.com:443/00000000-0000-0000-0000-000000000000/a0c22359-bdbc-4643-9ce1-89e6bb835003/barcode%20%2831%29.png",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            finePrintText = "some fine print",
            amount = 35,
            validFrom = LocalDateTime.now(),
            validTill = LocalDateTime.now().plusDays(29),
            isBonusCard = false,
            isCoinVoucher = true
        ),
        showDateInfos = true
    )
}

/**
 * Minimal sample: description, fine print and amount are null, and validFrom and validTill are
 * left out. Both flags are false, yet showDateInfos is still true, which shows how the card
 * handles date display with no dates given.
 */
val PREVIEW_3: @Composable () -> Unit = {
    VoucherTicketCard(
        voucher2 = Voucher2(
            id = "someVoucher",
            title = "5 Zusatz Ös auf MUSTER Gouda XXL",
            description = null,
            validForSummary = "online",
            redeemCodeImage = InfoBodyImage(
                resourceUrl = "",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            redeemCodeImageAlternative = null,
            finePrintText = null,
            amount = null,
            isBonusCard = false,
            isCoinVoucher = false
        ),
        showDateInfos = true
    )
}

/**
 * The primary image has an empty resourceUrl while the alternative image has a URL. Amount and
 * description are null. This coin voucher is valid for 48 days from now.
 */
val PREVIEW_4: @Composable () -> Unit = {
    VoucherTicketCard(
        voucher2 = Voucher2(
            id = "someVoucher",
            title = "5 Zusatz Ös auf MUSTER Gouda XXL",
            description = null,
            validForSummary = "online",
            redeemCodeImage = InfoBodyImage(
                resourceUrl = "",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            redeemCodeImageAlternative = InfoBodyImage(
                resourceUrl = "https://assets-eu-01.kc-usercontent.com:443/00000000-0000-0000-0000-000000000000/a0c22359-bdbc-4643-9ce1-89e6bb835003/barcode%20%2831%29.png",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            finePrintText = "some fine print",
            amount = null,
            validFrom = LocalDateTime.now(),
            validTill = LocalDateTime.now().plusDays(48),
            isBonusCard = false,
            isCoinVoucher = true
        ),
        showDateInfos = true
    )
}

/**
 * Full text fields with an amount of 947 but no dates. Both flags are false, and only the primary
 * image is set.
 */
val PREVIEW_5: @Composable () -> Unit = {
    VoucherTicketCard(
        voucher2 = Voucher2(
            id = "someVoucher",
            title = "5 Zusatz Ös auf MUSTER Gouda XXL",
            description = "Das ist die Gutschein Beschreibung. Kann durchaus einige Zeilen lang sein.",
            validForSummary = "online",
            redeemCodeImage = InfoBodyImage(
                resourceUrl = "https://assets-eu-01.kc-usercontent.com:443/00000000-0000-0000-0000-000000000000/a0c22359-bdbc-4643-9ce1-89e6bb835003/barcode%20%2831%29.png",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            redeemCodeImageAlternative = null,
            finePrintText = "some fine print",
            amount = 947,
            isBonusCard = false,
            isCoinVoucher = false
        ),
        showDateInfos = true
    )
}

/**
 * Matches the previous sample field for field. The only difference is isDeactivated = true, so
 * comparing the two isolates the deactivated appearance.
 */
val PREVIEW_6: @Composable () -> Unit = {
    VoucherTicketCard(
        voucher2 = Voucher2(
            id = "someVoucher",
            title = "5 Zusatz Ös auf MUSTER Gouda XXL",
            description = "Das ist die Gutschein Beschreibung. Kann durchaus einige Zeilen lang sein.",
            validForSummary = "online",
            redeemCodeImage = InfoBodyImage(
                resourceUrl = "https://assets-eu-01.kc-usercontent.com:443/00000000-0000-0000-0000-000000000000/a0c22359-bdbc-4643-9ce1-89e6bb835003/barcode%20%2831%29.png",
                url = false,
                imageDescription = "Gutscheine Barcode",
                width = 88,
                height = 90
            ),
            redeemCodeImageAlternative = null,
            finePrintText = "some fine print",
            amount = 947,
            isBonusCard = false,
            isCoinVoucher = false
        ),
        showDateInfos = true,
        isDeactivated = true
    )
}
