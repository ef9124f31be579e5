/*
 * Acts as a two-argument function whose behaviour is picked by page, reading its four captured
 * values through casts at call time. Pages 0 to 4 forward to the typed invoke, which emits one
 * widget body per page. These are a labeled action, a CallToAction button, a LinkAction button, a
 * clickable row with an icon and two text lines, and an empty-state banner. Any other page treats
 * its arguments as a zip extra field id and length. It reads an extended timestamp from first as a
 * BufferedSource and writes milliseconds into the Ref holders in second, third and fourth.
 */
package app.search2

import actions.EntryAction
import android.content.Context
import android.os.Parcelable
import c2.r_2
import c6.j0_2
import common.Captures
import components.ButtonContent
import cz.penny.app.R
import entries.CallToAction
import entries.LinkAction
import entries.WidgetData
import h1.c4_2
import h1.d4_2
import h1.g1_2
import h1.w2_2
import handlers.EntryClickAction
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref
import l1.j3_2
import l1.j_2
import l1.z_2
import model.Entry
import okio.BufferedSource
import p2.l0_2
import support.ComposeSupport
import app.theme.AppTheme
import theme.Dimens
import w0.a0_2
import w0.b1_2
import w0.c1_2
import w0.d1_2
import widgets.WidgetComponents
import x1.m_2
import x1.p_2

/**
 * Kinds 0 to 4 are composable widget contents; any other kind reads the zip
 * extended-timestamp extra field.
 */
public class WidgetContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val page: Int,
) : (Any?, Any?) -> Unit {
    /**
     * Builds a page-4 instance with first and second left null, m stored in third and c in fourth.
     * The page-4 branch casts fourth to Function0 and passes it to EmptyStateBanner as onSelect.
     */
    public constructor(c: () -> Unit, m: () -> Unit) : this(null, null, m, c, 4)

    /**
     * Every branch opens with the same early exit: when i masked with 0xb equals 2 and B() on the
     * composer returns true, U() is called and nothing else runs. Casting c to z_2 throws
     * ClassCastException for any other j_2.
     */
    public operator fun invoke(c: j_2, i: Int) {
        when (page) {
            0 -> {
                if ((i and 0xb) == 2) {
                    val composer = c as z_2
                    if (composer.B()) {
                        composer.U()
                        return
                    }
                }
                // Page 0 needs first and second to be Strings, third a Function1 and fourth a
                // Function0; any other type throws ClassCastException here.
                WidgetComponents.LabeledAction(
                    first as String,
                    second as String,
                    third as Function1<*, *>,
                    fourth as Function0<*>,
                    c,
                    0,
                )
            }

            1 -> {
                if ((i and 0xb) == 2) {
                    val composer = c as z_2
                    if (composer.B()) {
                        composer.U()
                        return
                    }
                }
                // Pages 1 and 2 build the same modifier chain, starting from first as its p_2 base
                // with Dimens.spacing and Dimens.buttonVerticalSpacing. They differ only in the
                // EntryAction argument (2 or 3), in the call (g1_2.c or g1_2.j), and in whether
                // fourth is a CallToAction or a LinkAction handed to ButtonContent with 6 or 7.
                val action = EntryAction(second as Entry, third as Context, 2)
                val modifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.p(
                            first as p_2,
                            Dimens.spacing,
                            Dimens.buttonVerticalSpacing,
                        ),
                        1.0f,
                    ),
                    53,
                    1,
                )
                val shapes: j3_2 = d4_2.a
                g1_2.c(
                    action, modifier, false, null, null, ((c as z_2).l(shapes) as c4_2).c, null, null, null,
                    j0_2.h0(c, 403192278, ButtonContent(fourth as CallToAction, 6)), c, 805306368, 476,
                )
            }

            2 -> {
                if ((i and 0xb) == 2) {
                    val composer = c as z_2
                    if (composer.B()) {
                        composer.U()
                        return
                    }
                }
                // Same steps as page 1 apart from the differences noted there.
                val action = EntryAction(second as Entry, third as Context, 3)
                val modifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.p(
                            first as p_2,
                            Dimens.spacing,
                            Dimens.buttonVerticalSpacing,
                        ),
                        1.0f,
                    ),
                    53,
                    1,
                )
                val shapes: j3_2 = d4_2.a
                g1_2.j(
                    action, modifier, false, ((c as z_2).l(shapes) as c4_2).c, null, null, null,
                    j0_2.h0(c, 536689240, ButtonContent(fourth as LinkAction, 7)), c, 805306368, 476,
                )
            }

            3 -> {
                if ((i and 0xb) == 2) {
                    val composer = c as z_2
                    if (composer.B()) {
                        composer.U()
                        return
                    }
                }
                val centerVertically = x1.a_2.A
                val composer = c as z_2
                composer.a0(-1109253224)
                val fillWidth = androidx.compose.foundation.layout.c_2.e(m_2.c, 1.0f)
                val spacing = Dimens.spacing
                val padded = androidx.compose.foundation.layout.a_2.o(fillWidth, spacing)
                val background = r_2.e
                // Page 3 reads first as a d1.g_2 shape, second as WidgetData, third as Context and
                // fourth as Locale. The shape serves both the background step and the optional
                // outline step.
                val shape = first as d1.g_2
                var rowModifier = androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.a_2.d(padded, background, shape),
                    shape,
                )
                val widgetData = second as WidgetData
                val entry = widgetData.entry()
                val context = third as Context
                // The EntryClickAction is attached only when widgetData.entry() is non-null, so a
                // widget without an entry gets no click step.
                if (entry != null) {
                    rowModifier = androidx.compose.foundation.a_2.j(rowModifier, EntryClickAction(entry, context, 1))
                }
                composer.a0(-1109253198)
                // Outlined theme styles add one more step that uses the theme accent colour and
                // the same shape as the background.
                if (AppTheme.style(composer).outlined) {
                    rowModifier = androidx.compose.foundation.a_2.f(rowModifier, 1, AppTheme.colors(composer).accent, shape)
                }
                composer.t(false)
                composer.t(false)
                // contentModifier is built on rowModifier, so the background, click and outline
                // steps all reach the row node.
                val contentModifier = androidx.compose.foundation.layout.a_2.p(rowModifier, spacing, Dimens.rowVerticalSpacing)
                val locale = fourth as Locale

                // Row: icon, spacer and a column with the two text lines.
                composer.a0(693286680)
                val rowPolicy: l0_2 = b1_2.a(w0.l_2.a, centerVertically, composer)
                composer.a0(-1323940314)
                val rowKeyHash = composer.N
                val rowLocals = composer.o()
                val nodeConstructor = r2.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.m(contentModifier)
                // hasApplier is checked once here and reused for the nested column. If composer.a
                // is not an l1.c_2, j0_2.V0() is called and a NullPointerException is thrown
                // before any node is started.
                val hasApplier = composer.a is l1.c_2
                if (!hasApplier) {
                    j0_2.V0()
                    throw NullPointerException()
                }
                composer.d0()
                // When M is true, a node is created through nodeConstructor; otherwise o0() is
                // called. The ca.a_2.J calls that apply the policy and locals follow in both
                // cases.
                if (composer.M) {
                    composer.n(nodeConstructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = r2.l_2.f
                ca.a_2.J(composer, rowPolicy, setMeasurePolicy)
                val setLocals = r2.l_2.e
                ca.a_2.J(composer, rowLocals, setLocals)
                val setKeyHash = r2.l_2.i
                // updateCompositeKeyHash runs when M is true or when E() differs from the N value
                // read before this node began.
                if (composer.M || composer.E() != rowKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeSupport.materializeContent(composer, rowContent, composer, 0, 2058660585)
                // The icon uses R.drawable.joe_widget_icon and the theme accent colour, with a
                // modifier built from m_2.c and 32.
                val iconModifier = androidx.compose.foundation.layout.c_2.k(m_2.c, 32)
                w2_2.a(
                    ec.b_2.K(R.drawable.joe_widget_icon, composer),
                    null,
                    iconModifier,
                    AppTheme.colors(composer).accent,
                    composer,
                    440,
                    0,
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.o(m_2.c, spacing), composer, 0)

                composer.a0(-483455358)
                // The column repeats the row's steps with its own policy, locals and key hash. It
                // reuses the row's nodeConstructor, setMeasurePolicy, setLocals and setKeyHash.
                val columnPolicy: l0_2 = a0_2.a(w0.l_2.c, x1.a_2.C, composer)
                composer.a0(-1323940314)
                val columnKeyHash = composer.N
                val columnLocals = composer.o()
                val columnContent = androidx.compose.ui.layout.a_2.m(m_2.c)
                if (!hasApplier) {
                    j0_2.V0()
                    throw NullPointerException()
                }
                composer.d0()
                if (composer.M) {
                    composer.n(nodeConstructor)
                } else {
                    composer.o0()
                }
                ca.a_2.J(composer, columnPolicy, setMeasurePolicy)
                ca.a_2.J(composer, columnLocals, setLocals)
                if (composer.M || composer.E() != columnKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeSupport.materializeContent(composer, columnContent, composer, 0, 2058660585)
                val creator: Parcelable.Creator<Entry> = Entry.CREATOR
                // Both text lines receive the same WidgetData, Context and the Locale taken from
                // fourth; the primary line is emitted before the secondary one.
                WidgetComponents.WidgetPrimaryText(widgetData, context, locale, composer, 576)
                WidgetComponents.WidgetSecondaryText(widgetData, context, locale, composer, 576)
                // The first endLayoutGroups call follows the column's texts and the second follows
                // the row's children, the reverse of the order the two layouts were opened.
                ComposeSupport.endLayoutGroups(composer, false, true, false, false)
                ComposeSupport.endLayoutGroups(composer, false, true, false, false)
            }

            else -> {
                if ((i and 0xb) == 2) {
                    val composer = c as z_2
                    if (composer.B()) {
                        composer.U()
                        return
                    }
                }
                // Page 4, and any other page reached through this typed invoke, draws the
                // empty-state banner. In this branch, first and second are only handed to
                // Captures.retain and are never cast.
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.d(m_2.c, r_2.e, c2.j0_2.a),
                    1,
                )
                Captures.retain(first)
                val onSelect = fourth as Function0<*>
                Captures.retain(second)
                val composer = c as z_2
                composer.a0(693286680)
                val rowPolicy: l0_2 = b1_2.a(w0.l_2.a, x1.a_2.z, composer)
                composer.a0(-1323940314)
                val keyHash = composer.N
                val locals = composer.o()
                val nodeConstructor = r2.l_2.b
                val content = androidx.compose.ui.layout.a_2.m(rowModifier)
                if (composer.a !is l1.c_2) {
                    j0_2.V0()
                    throw NullPointerException()
                }
                composer.d0()
                if (composer.M) {
                    composer.n(nodeConstructor)
                } else {
                    composer.o0()
                }
                ca.a_2.J(composer, rowPolicy, r2.l_2.f)
                ca.a_2.J(composer, locals, r2.l_2.e)
                val setKeyHash = r2.l_2.i
                if (composer.M || composer.E() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeSupport.materializeContent(composer, content, composer, 0, 2058660585)
                val bannerModifier = v2.l_2.a(
                    c1_2.a(d1_2.a, m_2.c, 1.0f),
                    false,
                    androidx.compose.ui.platform.j0_2(null, 27),
                )
                composer.a0(1652991654)
                val caption = nm.a0_2.O(R.string.Service_Banner_SelectServiceCaption, composer)
                composer.t(false)
                composer.a0(1652991763)
                val title = nm.a0_2.O(R.string.Service_Banner_SelectServiceTitle, composer)
                composer.t(false)
                // The banner receives R.drawable.service_empty, the caption and title read from
                // string resources, onSelect from fourth, and the fixed flags true and false.
                WidgetComponents.EmptyStateBanner(
                    bannerModifier,
                    true,
                    false,
                    R.drawable.service_empty,
                    caption,
                    title,
                    onSelect,
                    composer,
                    48,
                    0,
                )
                composer.a0(-1507511661)
                composer.t(false)
                composer.t(false)
                composer.t(true)
                composer.t(false)
                composer.t(false)
            }
        }
    }

    /**
     * Pages 0 to 4 need p1 to be a j_2 and p2 a Number, which becomes the Int passed to the typed
     * invoke; every other page parses a zip extra field instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit =
        when (page) {
            0 -> invoke(p1 as j_2, (p2 as Number).toInt())
            1 -> invoke(p1 as j_2, (p2 as Number).toInt())
            2 -> invoke(p1 as j_2, (p2 as Number).toInt())
            3 -> invoke(p1 as j_2, (p2 as Number).toInt())
            4 -> invoke(p1 as j_2, (p2 as Number).toInt())
            else -> {
                // In this branch p1 is the extra field's header id and p2 the length of its data,
                // and both must be Numbers.
                val id: Int = (p1 as Number).toInt()
                val length: Long = (p2 as Number).toLong()

                // Fields with any other id are ignored, and nothing is read from the source.
                if (id != UNIX_TIME_ZIP_ID) {
                } else if (length < 1) {
                    throw IOException("bad zip: extended timestamp extra too short")
                } else {
                    val source: BufferedSource = first as BufferedSource
                    // The flags byte selects which timestamps follow: mask 1 for modification, 2
                    // for access and 4 for creation time.
                    val flags = source.readByte().toInt()

                    var mask = 1
                    val hasModificationTime = flags.and(mask) == mask

                    mask = mask.shl(1)
                    val hasAccessTime = flags.and(mask) == mask

                    mask = mask.shl(1)
                    val hasCreationTime = flags.and(mask) == mask

                    // requiredLength is the flags byte plus 4 bytes per present timestamp. Flags
                    // 0b011 give 1 + 4 + 4 = 9, and flags 0b100 give 1 + 4 = 5.
                    val fieldLength = if (hasModificationTime) 5L else 1L
                    val requiredLength = (
                        if (hasAccessTime) {
                            fieldLength + 4L
                        } else {
                            fieldLength
                        }
                        ).let {
                        if (hasCreationTime) {
                            it + 4L
                        } else {
                            it
                        }
                    }

                    // A field that is too short throws after only the flags byte has been
                    // consumed, so no Ref holder has been written yet.
                    if (length < requiredLength) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    // Timestamps are read in the fixed order modification, access, creation, each
                    // as 4 little-endian bytes of Unix seconds multiplied by 1000L into
                    // milliseconds (1 becomes 1000). Holders for absent flags keep their earlier
                    // value, and bytes past requiredLength are left unread.
                    if (hasModificationTime) {
                        (second as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }

                    if (hasAccessTime) {
                        (third as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }

                    if (hasCreationTime) {
                        (fourth as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                }

                Unit
            }
        }

    private companion object {
        /**
         * Header id of the zip extended timestamp extra field; p1 is compared with it for pages
         * outside 0 to 4.
         */
        const val UNIX_TIME_ZIP_ID = 0x5455
    }
}
