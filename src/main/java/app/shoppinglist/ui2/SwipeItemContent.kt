/*
 * Holds two shared composable lambdas: listItem draws topItem, and dismissBackground draws a Box
 * aligned to the center end that holds a white trash icon. Each checks the skip flags first and
 * returns early when skipping. The Box path opens nested groups, creates or reuses one layout
 * node, and then closes them in reverse order, so these start and end calls must stay balanced.
 */
package app.shoppinglist.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.shoppinglist.ui.topItem
import app.theme.AppTheme
import cz.penny.app.R

class SwipeItemContent(val kind: Int) : (Any, Composer, Int) -> Unit
{
    override fun invoke(p1: Any, p2: Composer, p3: Int)
    {
        when (kind)
        {
            0 ->
            {
                // The return keeps the skipped group from being drawn as well; flags 0x10 skip and
                // 0x11 draw.
                if ((p3 and 0x51) == 16 && p2.skipping)
                {
                    p2.skipToGroupEnd()
                    return
                }
                topItem(p2, 0)
            }
            else ->
            {
                if ((p3 and 0x51) == 16 && p2.skipping)
                {
                    p2.skipToGroupEnd()
                    return
                }
                // The theme colors and the dimension resource are read through p2, so this code
                // must run inside composition.
                val modifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.s(
                        androidx.compose.foundation.layout.c_2.d(Modifier),
                        0.0f, 0.0f, 0.0f, kotlin.jvm.internal.j_2.h(R.dimen.shoppinglist_entry_gap, p2), 7
                    ).background(AppTheme.getCurrentColors(p2).backgroundColour, RectangleShape),
                    10
                )
                val alignment = Alignment.CenterEnd

                // Box layout.
                p2.startReplaceableGroup(733328855)
                // The measure policy is remembered for this alignment; CenterEnd places the icon
                // at the vertical middle of the trailing edge.
                val measurePolicy = rememberBoxMeasurePolicy(alignment, false, p2)
                p2.startReplaceableGroup(-1323940314)
                val keyHash = p2.currentCompositeKeyHash
                val localMap = p2.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                // The applier check runs before any node is created or reused.
                if (p2.applier !is Applier<*>)
                {
                    invalidApplier()
                }
                p2.startReusableNode()
                // On first insertion a new ComposeUiNode is built from the constructor; on
                // recomposition the node already in this slot is reused.
                if (p2.inserting)
                {
                    p2.createNode(constructor)
                } else
                {
                    p2.useNode()
                }
                Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is kept in a remembered slot and pushed to the node only on
                // insertion or when it differs, so an unchanged recomposition leaves the node
                // alone.
                if (p2.inserting || p2.rememberedValue() != keyHash)
                {
                    p2.updateRememberedValue(keyHash)
                    p2.apply(keyHash, setKeyHash)
                }
                // The modifier chain is applied to the node before the child group opens.
                materializer(SkippableUpdater(p2), p2, 0)
                p2.startReplaceableGroup(2058660585)

                // Icon.
                Icon(painterResource(R.drawable.shoppinglist_trash, p2), stringResource(R.string.ShoppingList_DeleteItem, p2), null, Color.White, p2, 3080, 4)

                // The closing order mirrors the opening: the inner group, then the node, then the
                // two outer groups opened above. Dropping or reordering any of these leaves the
                // groups unbalanced.
                p2.endReplaceableGroup()
                p2.endNode()
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
            }
        }
    }

    // Each lambda is one shared instance, so every caller reuses the same object.
    companion object
    {
        @JvmField
        val listItem = SwipeItemContent(0)

        @JvmField
        val dismissBackground = SwipeItemContent(1)
    }
}
