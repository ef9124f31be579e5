/*
 * Scrolls the pager one page forward after each pause of widget.slidingSpeed seconds, looping
 * until the calling coroutine is cancelled.
 */
package app.content3

import androidx.compose.foundation.pager.PagerState
import app.content2.ImageSliderWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.autoScroll(
    widget: ImageSliderWidget,
    pagerState: PagerState,
) {
    while (isActive) {
        delay(widget.slidingSpeed.seconds)
        var nextPage = pagerState.currentPage + 1
        // With 3 images on page 2, nextPage becomes 3, reaches the size and wraps back to 0.
        if (nextPage >= widget.images.size) {
            nextPage = 0
        }
        pagerState.animateScrollToPage(nextPage)
    }
}
