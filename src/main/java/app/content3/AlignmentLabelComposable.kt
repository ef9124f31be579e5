/*
 * Draws a points summary as three texts, one after another: the header's pointsText, a literal
 * slash, then percentFull as a string. All three use the same weight and the same textAlign value.
 * Each is wrapped in WithAlignmentLineElement with the same alignment line, so they line up on
 * that line. The points text is sized with 22 through nm.a0_2.A, while the slash and the percent
 * use 16.
 */
package app.content3

import androidx.compose.foundation.layout.WithAlignmentLineElement
import app.content2.LoyaltyLoggedInHeader
import kotlin.jvm.internal.Lambda

internal class AlignmentLabelComposable(
    private val label: LoyaltyLoggedInHeader,
    private val textAlign: Long,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    override fun invoke(composer: l1.j_2, changed: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && (composer as l1.z_2).B()) {
            (composer as l1.z_2).U()
        } else {
            val e = label.pointsText
            val weight = c3.d0_2.y
            val pointsSize = nm.a0_2.A(22)
            val alignmentLine = p2.d_2.a
            // pointsText alone goes through ArticleListState.styledText; the slash and the percent
            // are drawn with h1.a7_2.b.
            ArticleListState.styledText(
                e,
                pointsSize,
                androidx.compose.foundation.layout.a_2.s(WithAlignmentLineElement(alignmentLine), 0.0f, 0.0f, 0.0f, 4f, 7),
                textAlign,
                null,
                weight,
                null,
                i3.l_2(3),
                1,
                null,
                composer,
                100859952,
                592
            )
            val separatorSize = nm.a0_2.A(16)
            val alignmentLine1 = p2.d_2.a
            // The slash is a fixed string and not read from the header, so it is drawn even when
            // pointsText is empty.
            h1.a7_2.b(
                "/",
                androidx.compose.foundation.layout.a_2.q(WithAlignmentLineElement(alignmentLine1), 3f, 0.0f, 2),
                textAlign,
                separatorSize,
                null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199686, 0, 131024
            )
            // percentFull is shown exactly as its toString gives it; this method adds no suffix or
            // formatting.
            val text = label.percentFull.toString()
            val textSize = nm.a0_2.A(16)
            val alignmentLine2 = p2.d_2.a
            h1.a7_2.b(
                text,
                WithAlignmentLineElement(alignmentLine2),
                textAlign,
                textSize,
                null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131024
            )
        }
    }
}
