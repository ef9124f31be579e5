/*
 * Holds every argument of a styled composable call so that the call can be run again later as a
 * Function2 of Composer and Int. Both branches receive the same captured values, and only kind
 * chooses which composable is called.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import c3.d0_2
import c3.s_2
import c3.z_2

import e1.h1_2

import app.provider.l_2

import x2.b0_2

class ContentLambda(
    @JvmField
    val tag: String,
    @JvmField
    val seed: Long,
    @JvmField
    val modifier: Modifier,
    @JvmField
    val duration: Long,
    @JvmField
    val shape: z_2,
    @JvmField
    val colors: d0_2,
    @JvmField
    val typography: s_2,
    @JvmField
    val fonts: l_2,
    @JvmField
    val level: Int,
    @JvmField
    val style: b0_2,
    @JvmField
    val flags: Int,
    @JvmField
    val extra: Int,
    @JvmField
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Zero selects StyledText and any other value selects StyledLabel. The incoming changed
        // value is not used: the stored flags, with the lowest bit set, go through h1_2.H instead,
        // so flags 4 becomes 5 before that call.
        if (kind == 0) {
            StyledText(
                tag,
                seed,
                modifier,
                duration,
                shape,
                colors,
                typography,
                fonts,
                level,
                style,
                composer,
                h1_2.H(flags or 1),
                extra)
        } else {
            StyledLabel(
                tag,
                seed,
                modifier,
                duration,
                shape,
                colors,
                typography,
                fonts,
                level,
                style,
                composer,
                h1_2.H(flags or 1),
                extra)
        }
    }
}
