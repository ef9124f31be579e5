/*
 * invoke unwraps the composer and the changed value, and renderContent casts receiver and objArg
 * to the types the chosen branch needs before calling it. Cases 0 to 4 pass intArg first and build
 * their flags word from flags. Every later case passes intArg, with its lowest bit set, as the
 * flags word, and passes flags last. A receiver or objArg of the wrong type throws
 * ClassCastException.
 */
package app.compose.lazy

import blockviews.BlockViews
import cellviews.CellView
import composeflags.ChangedFlags
import content.ContentModel
import embeds.EmbedBlock
import functions.BinaryFunction
import functions.TernaryFunction
import itemviews.ItemView
import java.util.Locale
import kotlin.jvm.internal.Lambda
import layout.Padding
import measure.PixelDensity
import media.MediaBlock
import mediaviews.MediaViews
import models.CodeBlock
import models.DateBlock
import models.DividerBlock
import models.HeadingBlock
import models.ImageBlock
import models.ListBlock
import models.QuoteBlock
import models.TableBlock
import models.VideoBlock
import pageviews.PageView
import results.Done
import richviews.RichBlockViews
import runtime.Composer
import runtime.ComposerImpl
import simpleviews.SimpleBlockViews
import tableviews.TableViews
import textviews.TextViews
import ui.Modifier
import videoviews.VideoViews

// Restart lambda shared by several composables; caseIndex selects which one is invoked again.
class SwitchingLambda(val receiver: Any?, val intArg: Int, val objArg: Any?, val flags: Int, val caseIndex: Int) : Lambda<Any?>(2), BinaryFunction {

    /**
     * Takes objArg before intArg and forwards both to the primary constructor in its own order, so
     * either order gives the same fields.
     */
    constructor(receiver: Any?, objArg: Any?, intArg: Int, flags: Int, caseIndex: Int) : this(receiver, intArg, objArg, flags, caseIndex)

    /**
     * The changed value v2 is read only by cases 2 and 4, and the call always yields
     * Done.INSTANCE.
     */
    override fun invoke(v: Any?, v2: Any?): Any? {
        renderContent(v as Composer, (v2 as Number).toInt())
        return Done.INSTANCE
    }

    fun renderContent(composer: Composer, changed: Int) {
        when(this.caseIndex) {
            // Cases 0, 1 and 3 set the lowest bit of flags before ChangedFlags.update, e.g. 0x30
            // becomes 0x31.
            0 -> {
                (this.receiver as LoadArticleBlock).itemContent(this.intArg, objArg, composer, ChangedFlags.update(flags or 1))
            }
            1 -> {
                (this.receiver as ItemView).itemContent(this.intArg, objArg, composer, ChangedFlags.update(flags or 1))
            }
            // (changed and 0xB) equals 2 only when bit 1 is set and bits 0 and 3 are clear. So
            // changed 2 can skip, while 3 or 0xA always recompose. When the branch runs, bits 1-3
            // of flags move to bits 7-9, bits 7-9 move to bits 1-3, and bit 6 is forced on. For
            // example, flags 0x0E gives 0x3C0 and flags 0x1C0 gives 0x46.
            2 -> {
                // Skips when nothing changed and the composer is skipping
                if ((changed and 0xB) != 2 || !(composer as ComposerImpl).isSkipping) {
                    (this.receiver as PageView).itemContent(this.intArg, objArg, composer, 0x40 or ((flags shr 6) and 0x0E) or ((flags shl 6) and 0x380))
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            3 -> {
                (this.receiver as CellView).itemContent(this.intArg, objArg, composer, ChangedFlags.update(flags or 1))
            }
            4 -> {
                // Uses the same skip test as case 2. When it runs, bits 10-12 of flags move to
                // bits 4-6 for the callback (e.g. 0x1C00 becomes 0x70), and objArg must be a
                // three-argument function.
                if ((changed and 0xB) != 2 || !(composer as ComposerImpl).isSkipping) {
                    // intArg goes through the receiver's pxToDp before it reaches the padding call
                    // as its third argument.
                    val padding: Padding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, (this.receiver as PixelDensity).pxToDp(this.intArg), 7)
                    (objArg as TernaryFunction).invoke(padding, composer, (flags shr 6) and 0x70)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            5 -> {
                // From here on intArg carries the flags word, e.g. 0x10 becomes 0x11 before
                // ChangedFlags.update, and flags is passed through as the last argument.
                kotlin.jvm.internal.j_2.d(this.receiver as ContentModel, objArg as Map<String, String>, composer, ChangedFlags.update(intArg or 1), flags)
            }
            6 -> {
                TextViews.plainText(this.receiver as Modifier, objArg as String?, composer, ChangedFlags.update(intArg or 1), flags)
            }
            7 -> {
                MediaViews.mediaBlock(this.receiver as MediaBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
            8 -> {
                BlockViews.lifecycleHost(this.receiver as androidx.lifecycle.y_2, objArg as BinaryFunction, composer, ChangedFlags.update(intArg or 1), flags)
            }
            9 -> {
                BlockViews.headingBlock(this.receiver as Modifier, objArg as HeadingBlock, composer, ChangedFlags.update(intArg or 1), flags)
            }
            10 -> {
                RichBlockViews.imageBlock(this.receiver as ImageBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
            11 -> {
                BlockViews.listBlock(this.receiver as ListBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
            12 -> {
                SimpleBlockViews.codeBlock(this.receiver as Modifier, objArg as CodeBlock, composer, ChangedFlags.update(intArg or 1), flags)
            }
            13 -> {
                SimpleBlockViews.dividerBlock(this.receiver as Modifier, objArg as DividerBlock, composer, ChangedFlags.update(intArg or 1), flags)
            }
            14 -> {
                TableViews.tableBlock(this.receiver as TableBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
            15 -> {
                VideoViews.videoBlock(this.receiver as VideoBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
            16 -> {
                BlockViews.dateBlock(this.receiver as DateBlock, objArg as Locale?, composer, ChangedFlags.update(intArg or 1), flags)
            }
            17 -> {
                RichBlockViews.quoteBlock(this.receiver as QuoteBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
            else -> {
                // Any caseIndex above 17 or below 0 lands here and needs an EmbedBlock receiver.
                RichBlockViews.embedBlock(this.receiver as EmbedBlock, objArg as Modifier, composer, ChangedFlags.update(intArg or 1), flags)
            }
        }
    }
}
