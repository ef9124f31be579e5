/*
 * Lays out a voucher as a padded column: the voucher image, then a nested column with the
 * description and an optional title, then an optional count badge and an optional action button.
 * Both columns are emitted by hand on the composer. Each one opens groups, checks the applier,
 * builds or reuses its node, sets the measure policy, local map and key hash, runs the modifier
 * content, and later closes its groups. Every group opened here must be closed in matching order,
 * or the group structure differs between compositions.
 */
package app.content3

import app.compose.ComposerHelpers
import info.body.Voucher
import app.theme.AppTheme
import app.ui3.VoucherImage
import app.ui4.GroupHelpers
import kotlin.jvm.internal.Lambda

internal class VoucherItemComposable(
    private val voucher: Voucher,
    private val size: Float,
    private val enabled: Boolean,
    private val showImage: Boolean,
    private val onClick: (l1.j_2, Int) -> Unit,
    private val showTitle: Boolean,
    private val title: String?,
) : Lambda<Unit>(2), (l1.j_2, Int) -> Unit {
    /**
     * changed is read only for the skip test. Everything drawn depends on the captured fields and
     * the composer.
     */
    override fun invoke(composer: l1.j_2, changed: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && (composer as l1.z_2).B()) {
            (composer as l1.z_2).U()
        } else {
            val modifier = x1.m_2.c
            val surfaceColor = h1.d3_2.b(composer).h()
            val shape = c2.j0_2.a
            // The outer modifier gets surfaceColor and shape first and then the theme's
            // screenPadding; the inner column uses the bare modifier instead.
            val padded = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.d(modifier, surfaceColor, shape),
                AppTheme.dimens(composer).screenPadding
            )
            val composerImpl = composer as l1.z_2

            // Outer column node
            composerImpl.a0(-483455358)
            val arrangement = w0.l_2.c
            val alignment = x1.a_2.C
            // The same arrangement and alignment are reused for the inner column below, so both
            // columns are laid out with the same settings.
            val measurePolicy = w0.a0_2.a(arrangement, alignment, composer)
            composerImpl.a0(-1323940314)
            // The key hash and local map are read before the node is emitted. The key hash is
            // compared afterwards to decide whether it must be applied again.
            val keyHash = composerImpl.N
            val localMap = composerImpl.o()
            val factory = r2.l_2.b
            val content = androidx.compose.ui.layout.a_2.m(padded)
            // validApplier is computed once and reused for the inner column. If the applier is not
            // an l1.c_2, invalidApplier runs and a NullPointerException stops composition.
            val validApplier = composerImpl.a is l1.c_2<*>
            if (!validApplier) {
                ComposerHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.d0()
            // When M is true the node is built from factory through n, otherwise o0 is called. The
            // same M flag also forces applyCompositeKeyHash below, so a newly built node always
            // gets its key hash.
            if (composerImpl.M) {
                composerImpl.n(factory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = r2.l_2.f
            ca.a_2.J(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = r2.l_2.e
            ca.a_2.J(composer, localMap, setLocalMap)
            val setKeyHash = r2.l_2.i
            if (composerImpl.M || composerImpl.E() != keyHash) {
                GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // The modifier content runs only after the measure policy, the locals and the key hash
            // have been set on the node.
            content.I(l1.n2_2(composer), composer, 0)
            composerImpl.a0(2058660585)

            val item = voucher
            val image = item.image
            // The image modifier gets size and then size * 3 / 4. With size 120, that is 120 and
            // 90.
            val imageModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.o(modifier, size),
                    size * 3 / 4
                ),
                h1.d3_2.b(composer).h(),
                shape
            )
            VoucherImage(image, imageModifier, false, null, null, null, null, null, null, composer, 0, 508)

            // Inner text column node
            composerImpl.a0(-483455358)
            // The inner column repeats the outer column's emission steps, reusing factory and the
            // three setters taken from r2.l_2.
            val columnPolicy = w0.a0_2.a(arrangement, alignment, composer)
            composerImpl.a0(-1323940314)
            val columnKeyHash = composerImpl.N
            val columnLocalMap = composerImpl.o()
            val columnContent = androidx.compose.ui.layout.a_2.m(modifier)
            if (!validApplier) {
                ComposerHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(factory)
            } else {
                composerImpl.o0()
            }
            ca.a_2.J(composer, columnPolicy, setMeasurePolicy)
            ca.a_2.J(composer, columnLocalMap, setLocalMap)
            if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                GroupHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            columnContent.I(l1.n2_2(composer), composer, 0)
            composerImpl.a0(2058660585)

            val description = item.description
            // The description modifier gets 58f plus the theme's titleTopPadding and
            // titleBottomPadding, so changing those dimensions moves the text without touching
            // this code.
            val descriptionModifier = androidx.compose.foundation.layout.a_2.s(
                androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.q(
                        androidx.compose.foundation.layout.c_2.b(modifier, 58f, 1),
                        x1.a_2.A,
                        2
                    ),
                    1
                ),
                0.0f,
                AppTheme.dimens(composer).titleTopPadding,
                0.0f,
                AppTheme.dimens(composer).titleBottomPadding,
                5
            )
            val fontSize = nm.a0_2.A(AppTheme.dimens(composer).titleFontSize)
            // boldTitle picks c3.d0_2.w when true and c3.d0_2.v when false.
            val fontWeight = if (AppTheme.dimens(composer).boldTitle) c3.d0_2.w else c3.d0_2.v
            val textColor = h1.d3_2.b(composer).e()
            val minLines = AppTheme.dimens(composer).titleMinLines
            // The second size value is titleFontSize plus 5, so a titleFontSize of 16 passes
            // A(21). minLines also comes from the theme.
            h1.a7_2.b(
                description,
                descriptionModifier,
                textColor,
                fontSize,
                null, fontWeight, null, 0L, null, null,
                nm.a0_2.A(AppTheme.dimens(composer).titleFontSize + 5),
                2, false, 2, minLines,
                null, null,
                composer, 0, 3120, 103376
            )
            // This group is opened before showTitle is tested and closed by the calls after it, so
            // the group count is the same whether or not the title is shown.
            composerImpl.a0(1949085074)
            if (showTitle) {
                // A null title becomes an empty string, so when showTitle is true a text is always
                // emitted.
                val text = title
                h1.a7_2.b(
                    text ?: "",
                    null,
                    AppTheme.colors(composer).subtitleColor,
                    nm.a0_2.A(14),
                    null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 3072, 3120, 120818
                )
            }
            GroupHelpers.endLayoutGroups(composerImpl, false, false, true, false)
            composerImpl.t(false)

            // The badge group opens and closes with t(false) whatever enabled and count are, which
            // keeps the group structure stable.
            composerImpl.a0(1949085492)
            if (enabled) {
                val count = item.count
                // The badge needs both enabled and a non-null count. count is converted with toInt
                // before it is passed.
                if (count != null) {
                    ComposerHelpers.countBadge(count.toInt(), composer, 0)
                }
            }
            composerImpl.t(false)

            composerImpl.a0(-1349567075)
            // The action button needs both showImage and actionAvailable. It receives the
            // voucher's actionState and voucherId together with onClick.
            if (showImage && item.actionAvailable) {
                val actionModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val voucherId = item.voucherId
                ArticleListState.actionButton(
                    actionModifier,
                    0.0f,
                    item.actionState,
                    voucherId,
                    onClick,
                    composer,
                    6,
                    2
                )
            }
            GroupHelpers.endLayoutGroups(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }
    }
}
