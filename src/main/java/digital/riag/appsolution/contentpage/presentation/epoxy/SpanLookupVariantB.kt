/*
 * Span-size callback; ContentPageController passes FIRST for an entry container's header and
 * SECOND for its children, and both kinds return the position argument unchanged.
 */
package digital.riag.appsolution.contentpage.presentation.epoxy

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback

class SpanLookupVariantB(
    val kind: Int,
) : SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, maxSpan: Int): Int {
        return when(kind) {
            0 -> {
                position
            }
            1 -> {
                position
            }
            else -> {
                // Only a kind other than 0 or 1 gets here.
                throw NullPointerException()
            }
        }
    }

    companion object {
        val FIRST = SpanLookupVariantB(0)
        val SECOND = SpanLookupVariantB(1)
    }

}
