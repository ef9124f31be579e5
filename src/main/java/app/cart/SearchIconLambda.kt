/*
 * Composable block with three shared instances: 0 draws the ic_clear_input drawable as a plain
 * Image, 1 draws it as an Icon tinted with the palette's primary color, and any other value draws
 * SearchComponents.SearchBar. Every path first runs a skip check against the incoming int.
 */
package app.cart

import androidx.compose.foundation.ImageKt
import cz.penny.app.R
import ec.ResourceLoader
import h1.ColorPalette
import h1.Icon
import h1.LocalDimens
import app.ui3.SearchComponents
import kotlin.jvm.internal.Lambda
import l1.Composer
import l1.ComposerImpl
import xj.SuspendFunction

class SearchIconLambda(
    val systemBarsImePadding: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // Nothing changed since the last composition: reuse the previous content.
        if ((i and 0xb) == 2) {
            val composerImpl = c as ComposerImpl
            // The mask 0xb keeps bits 0, 1 and 3, and only a result of 2 allows skipping. For
            // example, i = 2 or 6 may skip, while i = 3 or 10 always render.
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The search bar receives an empty first string, a fixed placeholder,
        // SearchFieldSemanticsLambda.OnTextChanged, which only casts its input to String, and
        // EmptyAction.NoOp, which returns Unit.
        when (systemBarsImePadding) {
            0 -> SearchIcon(c = c)
            1 -> SearchIconTinted(c = c)
            else ->
                SearchComponents.SearchBar(
                    "",
                    "Search for a product",
                    SearchFieldSemanticsLambda.OnTextChanged,
                    EmptyAction.NoOp,
                    c,
                    3510,
                )
        }
    }

    private fun SearchIcon(c: Composer) {
        ImageKt.Image(
            ResourceLoader.painterResource(R.drawable.ic_clear_input, c),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            c,
            56,
            124,
        )
    }

    private fun SearchIconTinted(c: Composer) {
        val painter = ResourceLoader.painterResource(R.drawable.ic_clear_input, c)
        // The object consumed for LocalDimens.key is cast to ColorPalette, so the cast throws if
        // the composer supplies another type.
        val local = LocalDimens.key
        Icon.render(
            painter,
            null,
            null,
            ((c as ComposerImpl).consume(local) as ColorPalette).primary(),
            c,
            56,
            4,
        )
    }

    companion object {
        val ClearIcon = SearchIconLambda(0)
        val ClearIconTinted = SearchIconLambda(1)
        val SearchField = SearchIconLambda(2)
    }
}
