/*
 * Pairs one string key with an integer action code. When invoked, it uses the code to choose what
 * to do with its argument: compare the argument with the key, write the key into a Compose
 * semantics scope, render the key into a TextView, or store it as an Intent extra. Codes 3 and 4
 * return a Boolean, and every other code returns Unit. The argument must have the type that the
 * chosen branch casts to, or the cast throws ClassCastException.
 */
package app.actions

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.core.text.HtmlCompat
import app.dsl.CustomTagHandler
import app.text.regex.ParseUtils

internal class ContentLambda(val key: String, private val action: Int) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    when (this.action) {
      3 -> {
        return p1 == key
      }

      4 -> {
        // Only the first component of the pair is compared, so Pair(key, anything) yields true.
        return (p1 as Pair<*, *>).first == key
      }

      25 -> {
        val targetMessageView = p1 as TextView
        // orEmpty turns a null result into an empty string, so fromHtml always receives text;
        // compact mode separates block elements with single line breaks.
        val out = key.toPlain().orEmpty()
        targetMessageView.text =
          HtmlCompat.fromHtml(out, HtmlCompat.FROM_HTML_MODE_COMPACT, null, CustomTagHandler())
      }

      // Most codes only set the test tag, so the key must be the tag the tests look for.
      1, 9, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26 -> {
        val semanticsScope = p1 as SemanticsPropertyReceiver
        semanticsScope.testTag = key
      }

      0, 6 -> {
        val semanticsScope = p1 as SemanticsPropertyReceiver
        semanticsScope.contentDescription = key
        semanticsScope.role = Role.Image
      }

      // This is the only branch with a fixed test tag; the key becomes the spoken description
      // instead.
      10 -> {
        val semanticsScope = p1 as SemanticsPropertyReceiver
        semanticsScope.contentDescription = key
        semanticsScope.testTag = "addToCartButton"
      }

      11 -> {
        val semanticsScope = p1 as SemanticsPropertyReceiver
        SemanticsUtils.markHidden(semanticsScope)
        semanticsScope.testTag = key
      }

      2 -> {
        val semanticsScope = p1 as SemanticsPropertyReceiver
        semanticsScope.contentDescription = key
      }

      7 -> {
        val intent = p1 as Intent
        intent.putExtra("EXTRA_IMAGE_URL", key)
      }

      27 -> {
        val intent = p1 as Intent
        intent.putExtra("CODENAME", key)
      }

      28 -> {
        val intent = p1 as Intent
        intent.putExtra("TAB_INDEX", ParseUtils.parseInt(key))
      }

      // Code 8 and every unlisted code, for example 5 or 30, store the key under the same SLUG
      // extra.
      8 -> {
        val intent = p1 as Intent
        intent.putExtra("SLUG", key)
      }

      else -> {
        val intent = p1 as Intent
        intent.putExtra("SLUG", key)
      }
    }
    // The side-effect branches all end here, because only codes 3 and 4 return early.
    return Unit
  }
}
