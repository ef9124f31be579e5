/*
 * Span-size callback with one companion instance for each kind from 0 to 19; ContentPageController
 * passes each constant for exactly one model type. Every listed kind returns the position
 * argument, so the kind does not change the result.
 */
package digital.riag.appsolution.contentpage.presentation.epoxy

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback

class SpanLookupVariantC(
    val kind: Int,
) : SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, maxSpan: Int): Int {
        return when(kind) {
            // A kind outside 0 to 19, which the public constructor allows, falls to the else
            // branch and throws.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> {
                position
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * Declared out of numeric order; only the kind argument matters, not where the constant is
         * declared.
         */
        val KIND_10 = SpanLookupVariantC(10)
        val KIND_11 = SpanLookupVariantC(11)
        val KIND_12 = SpanLookupVariantC(12)
        val KIND_13 = SpanLookupVariantC(13)
        val KIND_14 = SpanLookupVariantC(14)
        val KIND_15 = SpanLookupVariantC(15)
        val KIND_16 = SpanLookupVariantC(16)
        val KIND_17 = SpanLookupVariantC(17)
        val KIND_18 = SpanLookupVariantC(18)
        val KIND_19 = SpanLookupVariantC(19)
        val KIND_0 = SpanLookupVariantC(0)
        val KIND_1 = SpanLookupVariantC(1)
        val KIND_2 = SpanLookupVariantC(2)
        val KIND_3 = SpanLookupVariantC(3)
        val KIND_4 = SpanLookupVariantC(4)
        val KIND_5 = SpanLookupVariantC(5)
        val KIND_6 = SpanLookupVariantC(6)
        val KIND_7 = SpanLookupVariantC(7)
        val KIND_8 = SpanLookupVariantC(8)
        val KIND_9 = SpanLookupVariantC(9)
    }

}
