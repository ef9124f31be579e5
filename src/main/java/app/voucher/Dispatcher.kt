package app.voucher

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.voucher2.VoucherTicketCard
import info.body.Voucher

/**
 * Written for this build (the tree names it only): the voucher detail's cards side by side, swiped
 * one at a time, opened at scrollPosition. canEdit and onCardUpdate are the card's cart switch,
 * which the detail screen turns off.
 */
@Composable
fun Dispatcher(
    cardInfos: List<Voucher>,
    canEdit: Boolean,
    onCardUpdate: (String, Boolean) -> Unit,
    scrollPosition: Int,
) {
    val pagerState = rememberPagerState(initialPage = scrollPosition) { cardInfos.size }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        VoucherTicketCard(voucher2 = cardInfos[page], showDateInfos = true)
    }
}
