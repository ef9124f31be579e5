/*
 * Composable lambda that renders TitleSection from a modifier, header text, optional detail text
 * and an icon resource.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.UiText
import app.ui3.TitleSection

internal class SearchSuggestionsLambda(
    private val modifier: Modifier,
    private val headerState: UiText,
    private val itemState: UiText?,
    private val iconRes: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // itemState may be null, and it is forwarded as is, leaving TitleSection to show only the
        // header and the icon.
        TitleSection(
            modifier,
            headerState,
            itemState,
            iconRes
        )
    }
}
