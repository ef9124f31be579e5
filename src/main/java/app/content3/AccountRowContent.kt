/*
 * Draws one account row inside a caller-supplied ConstraintLayoutScope, with a 24dp icon and a
 * column holding a title and an optional subtitle. It is a composable lambda object, so the caller
 * keeps ownership of the scope and invokes this to place children in it. The `selected` flag
 * mirrors the row horizontally. Selected pins the icon to the parent start and puts left-aligned
 * text after it, while unselected pins it to the parent end and puts right-aligned text before it.
 * `enabled` and the presence of `subtitle` together pick the text styles and the title's line
 * limit.
 */
package app.content3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.AppTheme
import app.theme.Dimens

internal class AccountRowContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val iconRes: Int,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val subtitle: String?,
    private val title: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(constraintLayoutScope) {
            // Clears references left in the scope by an earlier pass, so the refs created next
            // start fresh on each recomposition.
            reset()
            val (textRef, imageRef) = createRefs()

            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = Dimens.iconPadding)
                    .size(24.dp)
                    .constrainAs(imageRef) {
                        centerVerticallyTo(parent)
                        // The icon anchors the row, and the text column below is linked to this
                        // icon rather than to the parent.
                        if (selected) start.linkTo(parent.start) else end.linkTo(parent.end)
                    }
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = Dimens.textPadding)
                    .constrainAs(textRef) {
                        centerVerticallyTo(parent)
                        // With selected=false the icon sits at parent.end and the text's end links
                        // to the icon's start, so the text grows leftward from the icon.
                        if (selected) start.linkTo(imageRef.end) else end.linkTo(imageRef.start)
                    },
                horizontalAlignment = if (selected) Alignment.Start else Alignment.End
            ) {
                // Bold title only when disabled and a subtitle exists. For example, enabled=false
                // with subtitle="x" gives bodyBold, and enabled=false with subtitle=null gives
                // body.
                val titleStyle = if (!enabled && subtitle != null) {
                    AppTheme.typography.bodyBold
                } else {
                    AppTheme.typography.body
                }

                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (subtitle == null) 2 else 1,
                    style = titleStyle
                )

                if (subtitle != null) {
                    // Enabled rows get the smaller subtitle, while disabled rows show it at body
                    // size.
                    val subtitleStyle = if (enabled) {
                        AppTheme.typography.bodySmall
                    } else {
                        AppTheme.typography.body
                    }

                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleStyle
                    )
                }
            }
        }
    }
}
