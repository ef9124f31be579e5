package digital.riag.appsolution.contentpage.presentation.epoxy

import p.a.a.v_2

/**
 * Used by ContentPageController for teaser containers. Kinds 0 and 1 return position unchanged and
 * ignore spanCount and maxSpan.
 */
class SpanLookupVariantD(
    val kind: Int,
) : v_2.b {
    override fun a(position: Int, spanCount: Int, maxSpan: Int): Int {
        return when(kind) {
            0 -> {
                position
            }
            1 -> {
                position
            }
            else -> {
                // The constructor accepts any Int. Any kind other than 0 or 1 throws here.
                throw NullPointerException()
            }
        }
    }

    companion object {
        val FIRST = SpanLookupVariantD(0)
        val SECOND = SpanLookupVariantD(1)
    }

}
