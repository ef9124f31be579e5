/*
 * Draws a clickable, padded rectangular surface in the theme's surface colour, with a
 * ScreenContentBody built from the same fields as its content. The click handler is kept in a
 * replaceable group, so the surface gets the same lambda on each recomposition. The whole body is
 * skipped when the composer reports nothing changed.
 */
package app.content3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import info.body.Voucher
import app.theme.AppTheme
import material.SurfaceKt
import support.ComposeSupport

class ScreenContent(
    private val onAction: () -> Unit,
    private val padding: Float,
    private val state: Voucher,
    private val isLoading: Boolean,
    private val isEditable: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val isVisible: Boolean,
    private val title: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 0x2, the masked value is 0x2, so a skipping composer jumps to the group
        // end and the earlier output stays in place.
        if ((changed and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val shape = RectangleShape
        val modifier = Modifier
        // Remembers the click handler for as long as onAction stays the same instance.
        composer.startReplaceableGroup(954751100)
        val actionChanged = composer.changedInstance(onAction)
        var onClick = composer.rememberedValue()
        // Composer.Empty means nothing has been stored yet, as on the first composition, so a
        // lambda is created then as well as when onAction changes.
        if (actionChanged || onClick === Composer.Empty) {
            onClick = { onAction() }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = onClick as () -> Unit
        composer.endReplaceableGroup()
        SurfaceKt.surface(
            androidx.compose.foundation.layout.c_2.o(modifier.clickable(onClick = clickAction), padding),
            shape,
            AppTheme.colors(composer).surface,
            ComposeSupport.composableLambda(
                composer,
                -1101557104,
                ScreenContentBody(state, padding, isLoading, isEditable, content, isVisible, title),
            ),
            composer,
            1572912,
            28,
        )
    }
}
