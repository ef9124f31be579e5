/*
 * Parses small HTML snippets with HtmlCompat and CustomTagHandler, then reads each LabelMarginSpan
 * back as the text it covers, its label and its nesting level. The spans are sorted by start. An
 * outer item's span also covers its nested list, so its text includes the nested item after a line
 * break.
 */
package app.dsl

import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list tags of the content texts: numbered and bulleted items, each on a line of its own, nested lists indented. */
@RunWith(RobolectricTestRunner::class)
class CustomTagHandlerTest {

  private fun labels(html: String): List<Pair<String, Int>> {
    // COMPACT mode with no image getter; only the tag handler adds list spans.
    val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT, null, CustomTagHandler()) as Spanned
    return text.getSpans(0, text.length, LabelMarginSpan::class.java)
      .sortedBy { text.getSpanStart(it) }
      .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim() + "|" + it.label to it.level }
  }

  @Test
  fun orderedItemsAreNumberedFromOneAndNestedBulletsIndented() {
    // The two ordered items are labelled "1." and "2." at level 0, and the bulleted item inside
    // Eggs gets "•  " at level 1.
    val html = "<ol><liCustom>Milk</liCustom><liCustom>Eggs<ulCustom><liCustom>brown</liCustom></ulCustom></liCustom></ol>"

    assertEquals(
      listOf("Milk|1." to 0, "Eggs\nbrown|2." to 0, "brown|•  " to 1),
      labels(html),
    )
  }

  @Test
  fun aListNestedInAListOfItsKindLabelsEachItemOnce() {
    // The nested lists here are the same kind as their parents: a plain ol inside an ol, and a
    // ulCustom inside a ulCustom.
    val html = "<ol><liCustom>Milk<ol><liCustom>whole</liCustom></ol></liCustom></ol>" +
      "<ulCustom><liCustom>Eggs<ulCustom><liCustom>brown</liCustom></ulCustom></liCustom></ulCustom>"

    assertEquals(
      listOf("Milk\nwhole|1." to 0, "whole|1." to 1, "Eggs\nbrown|•  " to 0, "brown|•  " to 1),
      labels(html),
    )
  }

  @Test
  fun anItemOutsideAnyListGetsNoLabel() {
    // An liCustom with no enclosing list produces no span at all.
    assertEquals(emptyList<Pair<String, Int>>(), labels("<liCustom>loose</liCustom>"))
  }
}
