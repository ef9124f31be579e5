/*
 * Test-tag semantics blocks usable as `Modifier.semantics` lambdas. Each nested object stores one
 * fixed tag string and writes it to `testTag` when invoked. The private constructor limits
 * instances to those declared inside this class. IgnoredText is a separate string callback that
 * discards its argument.
 */
package app.content3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal open class TestTagSemantics private constructor(
    private val tag: String
) : (SemanticsPropertyReceiver) -> Unit {

    fun applyTestTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = tag
    }

    /**
     * Invoking the object is the same as calling applyTestTag, so either form sets the tag.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) = applyTestTag(semantics)

    object CONTENT_PAGE_HEADLINE : TestTagSemantics("contentPageHeadlineText")

    object SERVICE_BANNER : TestTagSemantics("serviceBannerTimeSlot")

    object ACCOUNT_NAME : TestTagSemantics("accountName")

    object ACCOUNT_EMAIL : TestTagSemantics("accountEmail")

    object LOGOUT_INFO_MESSAGE : TestTagSemantics("logoutInfoMessage")

    object LOGIN_HERE_BUTTON : TestTagSemantics("loginHereButton")

    object ARTICLE_HORIZONTAL_LIST : TestTagSemantics("contentPageArticleHorizontalList")

    /**
     * Not a TestTagSemantics: it accepts text and returns Unit without using it.
     */
    object IgnoredText : (String) -> Unit {
        override fun invoke(text: String) = Unit
    }
}
