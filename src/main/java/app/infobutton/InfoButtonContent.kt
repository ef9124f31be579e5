/*
 * Draws the info icon at a size chosen by the caller, using the link's url, when present, as its
 * accessibility description.
 */
package app.infobutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.penny.app.R
import info.body.Link

internal class InfoButtonContent(
    val size: Float,
    val state: Link,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The size is read as dp for both width and height, so a size of 24f yields a 24 by 24 dp
        // icon.
        Image(
            modifier = Modifier.size(size.dp),
            painter = painterResource(id = R.drawable.info_icon),
            contentDescription = state.url ?: "",
        )
    }
}
