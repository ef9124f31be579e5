/*
 * Draws a category heading in one of four styles chosen by kind: a padded, uppercase
 * accent-coloured title; plain text; an uppercase label with semantics built from the text; or an
 * icon whose content description is the text. render emits Compose nodes, so it must be called
 * from a composable context.
 */
package app.shoppinglist.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.Dimens
import app.dsl.SwitchLambda
import cz.penny.app.R

internal class CategoryLabel(val kind: Int, val text: String) {
    @Composable
    fun render() {
        // Any kind other than 0, 1 or 2 falls through to the icon branch.
        when (kind) {
            0 -> Text(
                text = text.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.contentPadding,
                        top = Dimens.contentPadding,
                        end = Dimens.contentPadding,
                        bottom = Dimens.bottomPadding
                    ),
                color = AppTheme.currentColors.accent,
                fontSize = 14.sp
            )
            1 -> Text(text = text)
            2 -> {
                // Keying remember on text keeps the same SwitchLambda across recompositions until
                // the text changes.
                val properties = remember(text) { SwitchLambda(text, 3) }
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.semantics(mergeDescendants = false, properties = properties),
                    style = AppTheme.typography.label
                )
            }
            else -> Icon(
                painterResource(R.drawable.shoppinglist_opencategories),
                contentDescription = text
            )
        }
    }
}
