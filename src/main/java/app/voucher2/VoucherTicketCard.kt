/*
 * Lays out one voucher in a single column whose modifier chain insets, clips, fills and fades the
 * card. Each optional field of the voucher adds its piece only when it is not null, so a voucher
 * with none of them shows just the image, the title and the divider.
 */
package app.voucher2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui3.voucherValidity
import coil.compose.AsyncImage
import info.body.Voucher

/**
 * Written for this build (the tree names it only): one voucher as a ticket, its image, title and
 * description above the perforation, its code (the barcode image), validity and fine print below.
 * A deactivated card is drawn faded.
 */
@Composable
fun VoucherTicketCard(voucher2: Voucher, showDateInfos: Boolean, isDeactivated: Boolean = false) {
    // Order matters here. The outer padding keeps the ticket shape 16dp in from its parent, and
    // because alpha follows background, only the contents fade while the white card stays opaque.
    Column(
        Modifier.padding(16.dp).fillMaxWidth().clip(TicketShape(10f, CornerSize(8.dp)))
            .background(Color.White).alpha(if (isDeactivated) 0.5f else 1f).padding(16.dp)
    ) {
        AsyncImage(model = voucher2.image.url, contentDescription = voucher2.image.contentDescription, modifier = Modifier.height(100.dp))
        Text(voucher2.title, style = AppTheme.typography.title)
        voucher2.description?.let { Text(it, style = AppTheme.typography.body) }
        voucher2.coins?.let { Text(it.toString(), style = AppTheme.typography.subtitle) }
        Spacer(Modifier.padding(vertical = 8.dp).fillMaxWidth().height(1.dp).drawBehind(DashedLineDrawer(8f, 8f, 2f, Color.LightGray)))
        voucher2.barcode?.let { AsyncImage(model = it.url, contentDescription = it.contentDescription, modifier = Modifier.fillMaxWidth().height(90.dp)) }
        // voucherValidity counts whole days from the start of today to validUntil: 0 and 1 pick
        // the today and tomorrow strings, and a validUntil at the start of the day three days
        // ahead gives the general string with 3; no validUntil gives null.
        val validity = voucher2.voucherValidity()
        if (showDateInfos && validity != null) {
            // Nulls are dropped from the arguments before they fill the string resource's
            // placeholders.
            Text(stringResource(validity.resId, *validity.args.filterNotNull().toTypedArray()), style = AppTheme.typography.caption)
        }
        voucher2.finePrintTitle?.let { Text(it, style = AppTheme.typography.subtitle2) }
        voucher2.finePrint?.let { Text(it, style = AppTheme.typography.caption) }
    }
}
