/*
 * Renders one row of a lazy list of discount items as a fixed-height, full-width column holding a
 * centred title and description. When the row's item has an action, the row gets a
 * half-transparent highlight background, highlight text colours, active font weights and a click
 * handler. Rows without an action use the surface colour, muted text and the inactive weight. The
 * column layout node is built by hand: the measure policy, composition locals and key hash are
 * written into the node before the modifier is materialized and the two texts are emitted.
 */
package app.content3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ItemClickAction
import app.content2.Available
import app.content2.Discounts
import app.theme.AppTheme
import app.theme.Dimensions
import compose.NodeSupport
import graphics.ColorHelpers
import layout.Arrangements
import layout.ColumnSupport
import material.LocalThemeColors
import material.TextKt
import material.Theme
import node.NodeOps
import shapes.AppThemeHolder
import support.ComposeSupport
import text.FontWeights
import ui.Alignments
import updates.Updaters

class ShoppingListItemsLambda(
    private val items: List<Discounts>,
    private val theme: AppThemeHolder,
    private val context: Context,
    private val listener: Available,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        receiver: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left the receiver bits (mask 0xe) at zero, they are filled in with 4 if
        // the composer sees a changed receiver and 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(receiver)) 4 else 2) or changed
        }
        // Index is handled the same way in bits 0x70, with 32 for changed and 16 for unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // To reach 146, the receiver bits must be 2, the index bits 16 and bit 0x80 set in
        // changed, with all other masked bits clear; only then can the row be skipped.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // index must lie within items; an index out of range throws.
        val item = items[index]
        val modifier = Modifier
        val rowModifier = modifier.padding(horizontal = Dimensions.horizontalPadding).height(56.dp)
        val background: Long
        // Each branch opens a group with its own key, so the composer keeps the two colour reads
        // apart when an item's action switches between null and non-null.
        if (item.action != null) {
            composer.startReplaceableGroup(1431582804)
            background = ColorHelpers.withAlpha(composer.consume(LocalThemeColors).highlight(), 0.5f)
        } else {
            composer.startReplaceableGroup(1431582849)
            background = composer.consume(LocalThemeColors).surface()
        }
        composer.endReplaceableGroup()
        // The colour is held as a packed Long and rebuilt through toULong; theme is passed as the
        // shape argument of background.
        val filledModifier = rowModifier.background(Color(background.toULong()), theme).fillMaxWidth(1.0f)
        // The action is read once into a local, so the null check and the click handler work on
        // the same value.
        val action = item.action
        // Only items with an action react to clicks.
        val columnModifier = (
            if (action != null) {
                // Padding is added after background and clickable, so the highlight and the touch
                // area both include the content padding.
                filledModifier.clickable(onClick = ItemClickAction(action, context, listener, index))
            } else {
                filledModifier
            }
        ).padding(Dimensions.contentPadding)

        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnSupport.measurePolicy(Arrangements.column, Alignments.column, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val factory = NodeOps.constructor
        val materializer = modifierMaterializerOf(columnModifier)
        // A node is only emitted when the composer's applier passes this check; otherwise
        // ComposeSupport.invalidApplier is called.
        if (composer.applier !is Applier<*>) {
            ComposeSupport.invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion a new node is created from NodeOps.constructor; on recomposition the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The measure policy and composition locals are written only after a node has been created
        // or reused, because they are set on that current node.
        Updaters.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
        Updaters.set(composer, locals, NodeOps.setLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written when the node is new or when the remembered hash differs from
        // the current compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        materializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        val title = ComposeSupport.stringResource(item.title, composer)
        val titleColor: Long
        // The title uses onHighlight from the theme colours on rows with an action and the muted
        // content colour otherwise, and each branch again has its own group key.
        if (action != null) {
            composer.startReplaceableGroup(799137375)
            titleColor = composer.consume(LocalThemeColors).onHighlight()
        } else {
            composer.startReplaceableGroup(799137413)
            titleColor = AppTheme.contentColors(composer).muted
        }
        composer.endReplaceableGroup()
        val titleStyle = Theme.typography(composer).title
        TextKt.text(
            title, null, titleColor, 0L, null,
            if (action != null) FontWeights.activeTitle else FontWeights.inactive,
            null, 0L, null, TextAlign.Center, 0L, 2,
            false, 1, 0, null, titleStyle, composer, 0, 3120, 54746,
        )
        Spacer(modifier.height(2.dp), composer, 6)
        val description = ComposeSupport.stringResource(item.description, composer)
        val descriptionColor: Long
        // On rows with an action, the description colour is taken from Theme.colors, while the
        // title took its colour from LocalThemeColors.
        if (action != null) {
            composer.startReplaceableGroup(799137960)
            descriptionColor = Theme.colors(composer).onHighlight()
        } else {
            composer.startReplaceableGroup(799137998)
            descriptionColor = AppTheme.contentColors(composer).muted
        }
        composer.endReplaceableGroup()
        val descriptionStyle = Theme.typography(composer).body
        TextKt.text(
            description, null, descriptionColor, 0L, null,
            if (action != null) FontWeights.activeDescription else FontWeights.inactive,
            null, 0L, null, TextAlign.Center, 0L, 2,
            false, 1, 0, null, descriptionStyle, composer, 0, 3120, 54746,
        )
        // Called last, after both texts, to close the column layout started above.
        NodeSupport.endColumn(composer, false, true, false, false)
    }
}
