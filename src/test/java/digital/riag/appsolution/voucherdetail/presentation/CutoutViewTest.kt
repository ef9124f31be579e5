/*
 * Builds CutoutView from an attribute set that holds the diameter as text and an optional side,
 * then checks its size and circle position in pixels.
 */
package digital.riag.appsolution.voucherdetail.presentation

import androidx.test.core.app.ApplicationProvider
import cz.penny.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CutoutViewTest {
    private fun cutout(size: String, side: String?): CutoutView {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cutoutDiameter, size)
        if (side != null) attrs.addAttribute(R.attr.cutoutSide, side)
        return CutoutView(ApplicationProvider.getApplicationContext(), attrs.build())
    }

    @Test
    fun sizeIsTheWholeDpBeforeTheDotAndOnlyLeftPutsTheCircleAtTheStart() {
        val density = ApplicationProvider.getApplicationContext<android.content.Context>().resources.displayMetrics.density
        val left = cutout("12.5", "left")
        // From "12.5", only the whole 12 dp counts: the width is 12 × density and the radius half
        // of that, 6 × density. At density 1 that is 12 and 6 px.
        assertEquals(12 * density, left.width, 0.01f)
        assertEquals(6 * density, left.radius, 0.01f)
        assertEquals(0f, left.centerX, 0f)
        // No side puts the circle's center on the right edge.
        val right = cutout("12.5", null)
        assertEquals(right.width, right.centerX, 0f)
    }
}
