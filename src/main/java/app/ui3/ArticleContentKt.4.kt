package app.ui3

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import article.ArticleBlock
import article.ArticleImage
import article.ArticleInfo
import article.BulletListContent
import article.CaptionContent
import article.HeaderContent
import article.ImageCaptionContent
import article.SectionContent
import article.TableContent
import com.google.firebase.components.Component
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyCycleException
import composeutil.GroupHelpers
import composeutil.TextHelpers
import cz.penny.app.R
import imageloading.ImagePainters
import platforminfo.VersionInfo
import platforminfo.VersionInfoFactory
import shared.Callback
import theme.Dimens
import versioning.VersionExtractor

object ArticleContentKt {

    @JvmField
    val colorPrimaryVariantAttrs = intArrayOf(R.attr.colorPrimaryVariant)

    @JvmField
    val callback = Callback(11)

    /**
     * Checks the components for interfaces provided more than once and for dependency cycles.
     */
    @JvmStatic
    fun sortDependencies(fm: ArrayList<Component<*>>) {
        val size = fm.size
        val hashMap = HashMap<CycleDetector.Dep, MutableSet<CycleDetector.ComponentNode>>(size)

        for (componentRegistrar in fm) {
            val node = CycleDetector.ComponentNode(componentRegistrar)
            for (dependencySet in componentRegistrar.providedInterfaces) {
                // Any component type other than 0 is filed under a set key, kept apart from the
                // plain key for the same interface.
                val isSet = !(componentRegistrar.type == 0)
                val dep = CycleDetector.Dep(dependencySet, isSet)
                if (!hashMap.containsKey(dep)) {
                    hashMap[dep] = HashSet()
                }
                val set = hashMap[dep]!!
                // Set-type components may share an interface. For any other type, a second
                // provider of the same key is rejected before the cycle check runs.
                if (!set.isEmpty() && !isSet) {
                    val str = String.format("Multiple components provide %s.", dependencySet)
                    throw IllegalArgumentException(str)
                }
                set.add(node)
            }
        }

        for (nodes in hashMap.values) {
            for (node2 in nodes) {
                for (dependency in node2.component.dependencies) {
                    // Only dependencies whose injection is 0 add edges, so other injection kinds
                    // never count toward a cycle.
                    if (dependency.injection == 0) {
                        // Type 2 dependencies are looked up under the set key, matching how
                        // set-type providers were filed above.
                        val isSetDependency = dependency.type == 2
                        val dependencySet2 = dependency.anInterface
                        // A dependency that nothing in fm provides adds no edge and is not an
                        // error here.
                        val set2 = hashMap[CycleDetector.Dep(dependencySet2, isSetDependency)] ?: continue
                        for (node3 in set2) {
                            // Edges are recorded both ways so the sort below can remove a node
                            // from each provider's dependents.
                            node2.dependencies.add(node3)
                            node3.dependents.add(node2)
                        }
                    }
                }
            }
        }

        // There is one ComponentNode per component even when it provides several interfaces, so
        // the set counts each component once.
        val hashSet = HashSet<CycleDetector.ComponentNode>()
        for (nodes in hashMap.values) {
            hashSet.addAll(nodes)
        }

        val hashSet2 = HashSet<CycleDetector.ComponentNode>()
        for (node5 in hashSet) {
            // The sort starts from components that no other component depends on.
            if (node5.dependents.isEmpty()) {
                hashSet2.add(node5)
            }
        }

        var i2 = 0
        while (!hashSet2.isEmpty()) {
            // Which ready node is taken first does not matter, because only the count is checked.
            val node6 = hashSet2.iterator().next()
            hashSet2.remove(node6)
            i2++
            for (node7 in node6.dependencies) {
                node7.dependents.remove(node6)
                if (node7.dependents.isEmpty()) {
                    hashSet2.add(node7)
                }
            }
        }

        // Each pass removes one node whose dependents are all gone, so i2 reaches fm.size only
        // when the graph has no cycle. Nodes on a cycle always keep a dependent and are never
        // removed.
        if (i2 == fm.size) {
            return
        }
        val arrayList = ArrayList<Component<*>>()
        for (node8 in hashSet) {
            // Only nodes that still have both dependents and dependencies are reported, so a node
            // with no dependencies stuck behind a cycle is left out. E.g. if A needs B and B needs
            // A, neither ever loses its dependent, i2 stays 0 and both are listed.
            if (!node8.dependents.isEmpty() && !node8.dependencies.isEmpty()) {
                arrayList.add(node8.component)
            }
        }
        throw DependencyCycleException(arrayList)
    }


    /**
     * Composable to render the article content.
     */
    @JvmStatic
    fun RenderContent(info: ArticleInfo, composer: Composer?, i: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1442332854)
        // When the caller left the change bits for info unset, they are filled from
        // composerImpl.changed(info): 4 if it changed, 2 if not.
        val above = if ((i and 14) == 0) {
            i or if (composerImpl.changed(info)) 4 else 2
        } else {
            i
        }
        // The body is skipped only when info is known unchanged and the composer is skipping.
        if ((above and 11) != 2 || !composerImpl.skipping) {
            val list = info.blocks
            // The collapse weight starts at the block count. Each header adds its length / 100,
            // each bullet list adds its item count and each table adds its row count. E.g. 3
            // blocks with a 250-char header and a 2-item list give 3 + 2 + 2 = 7, which is above 6
            // and shows the toggle.
            var size = list.size
            val mutableList5 = ArrayList<HeaderContent>()
            for (block in list) {
                if (block is HeaderContent) {
                    mutableList5.add(block)
                }
            }
            for (header in mutableList5) {
                size += header.text.length / 100
            }
            val mutableList6 = ArrayList<BulletListContent>()
            for (block in list) {
                if (block is BulletListContent) {
                    mutableList6.add(block)
                }
            }
            for (bulletList in mutableList6) {
                size += bulletList.items.size
            }
            val mutableList7 = ArrayList<TableContent>()
            for (block in list) {
                if (block is TableContent) {
                    mutableList7.add(block)
                }
            }
            for (table in mutableList7) {
                size += table.rows.size
            }
            val isLowDetail = info.collapseCompletely
            // collapseCompletely always shows the toggle, whatever the weight.
            val shouldShowToggle = if (size > 6 || isLowDetail) {
                true
            } else {
                false
            }
            composerImpl.startReplaceableGroup(1071678088)
            var rememberedValue = composerImpl.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                // The state starts set only when collapsedByDefault is true and the toggle exists,
                // so content without a toggle does not start collapsed. The value is remembered,
                // so later info values do not reset it.
                rememberedValue = mutableStateOf(info.collapsedByDefault && shouldShowToggle, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val paramMutableState = rememberedValue as MutableState<Boolean>
            composerImpl.end(false)

            // While the state is set, the blocks are cut to a fixed height
            val isAllVisible = paramMutableState.value
            // When the state is not set there is no height limit. When it is set, the height is 0
            // dp for collapseCompletely and 100 dp otherwise.
            val firstItemOverride = if (!isAllVisible) {
                Modifier
            } else if (isLowDetail) {
                Modifier.height(0.dp)
            } else {
                Modifier.height(100.dp)
            }
            val weightedModifier = firstItemOverride.fillMaxWidth(1.0f)

            val containerModifier = Modifier.fillMaxWidth(1.0f)

            // sectionSpacing is reused below as the title's bottom padding.
            val zVar = Dimens.sectionSpacing
            var finalModifier = containerModifier.padding(top = zVar)
            val backgroundColor = (composerImpl.consume(LocalColors) as Colors).background
            finalModifier = finalModifier.background(
                backgroundColor,
                RectangleShape
            )

            composerImpl.startReplaceableGroup(-483455358)
            val arrangement = Arrangement.Top
            val rasterAligner = Alignment.Start
            val rasterDrawMeasureResult = columnMeasurePolicy(arrangement, rasterAligner, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val dataCache = composerImpl.compoundKeyHash
            val cacheFilePlacement = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val composableFunction3 = modifierMaterializerOf(finalModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, rasterDrawMeasureResult, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composerImpl, cacheFilePlacement, ComposeUiNode.SetResolvedCompositionLocals)
            val dataCacheBlock = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != dataCache) {
                GroupHelpers.updateCompositeKeyHash(dataCache, composerImpl, dataCache, dataCacheBlock)
            }
            GroupHelpers.startMaterialized(0, composableFunction3, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-279055040)

            val string = info.title
            // A blank title produces neither text nor its padding.
            if (!string.isBlank()) {
                val f4 = Dimens.contentPadding
                TextHelpers.text(
                    info.title,
                    Modifier.padding(horizontal = f4).padding(top = f4, bottom = zVar),
                    0L, null, 0, 0, null, composerImpl, 0, 124
                )
            }
            composerImpl.end(false)

            // Bottom alignment places the fade strip over the lower edge of the cut-off block
            // column.
            val vAlignCenter = Alignment.BottomCenter
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(vAlignCenter, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val dataCacheAgain = composerImpl.compoundKeyHash
            val cacheFilePlacementAgain = composerImpl.currentCompositionLocalMap
            val composableFunction3Again = modifierMaterializerOf(Modifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composerImpl, cacheFilePlacementAgain, ComposeUiNode.SetResolvedCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != dataCacheAgain) {
                GroupHelpers.updateCompositeKeyHash(dataCacheAgain, composerImpl, dataCacheAgain, dataCacheBlock)
            }
            GroupHelpers.startMaterialized(0, composableFunction3Again, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-483455358)
            val rasterDrawMeasureResult2 = columnMeasurePolicy(arrangement, rasterAligner, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val dataCache2 = composerImpl.compoundKeyHash
            val cacheFilePlacement2 = composerImpl.currentCompositionLocalMap
            val composableFunction3Again2 = modifierMaterializerOf(weightedModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, rasterDrawMeasureResult2, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composerImpl, cacheFilePlacement2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != dataCache2) {
                GroupHelpers.updateCompositeKeyHash(dataCache2, composerImpl, dataCache2, dataCacheBlock)
            }
            GroupHelpers.startMaterialized(0, composableFunction3Again2, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // The block list sits in a movable group keyed by the collapsed flag, so toggling the
            // flag gives the blocks a different group key.
            composerImpl.startMovableGroup(-2066604845, paramMutableState.value)
            for (block in list) {
                ItemContent(block, composerImpl, 8)
            }

            GroupHelpers.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)

            composerImpl.startReplaceableGroup(-279054388)
            val boolValue = paramMutableState.value
            // The fade is drawn only for the 100 dp cut. At 0 dp there is nothing to fade.
            if (boolValue && !isLowDetail) {
                val fillModifier = Modifier.fillMaxWidth(1.0f)
                val heightAdjustedModifier = fillModifier.height(24.dp)

                // Fades the cut-off content into the background colour
                val colorsLocal = LocalColors
                val transparentColor = (composerImpl.consume(colorsLocal) as Colors).background.copy(alpha = 0.0f)
                val halfColor = (composerImpl.consume(colorsLocal) as Colors).background.copy(alpha = 0.5f)
                val fullColor = (composerImpl.consume(colorsLocal) as Colors).background
                val gradientColors = listOf(transparentColor, halfColor, fullColor)
                val start = Offset(0.0f, 0.0f)
                // An infinite end y stretches the gradient over the full 24 dp height, going from
                // transparent at the top to solid background at the bottom.
                val end = Offset(0.0f, Float.POSITIVE_INFINITY)
                val gradientBorder = LinearGradient(gradientColors, null, start, end, TileMode.Clamp)
                val brushedModifier = heightAdjustedModifier.background(gradientBorder)
                Box(brushedModifier, composerImpl, 0)
            }
            GroupHelpers.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)

            // Without a toggle, a contentPadding spacer keeps the bottom gap.
            if (shouldShowToggle) {
                composerImpl.startReplaceableGroup(-279053667)
                ShowMoreButton(paramMutableState, composerImpl, 6)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceableGroup(-279053603)
                val spacerSpec = Modifier.height(Dimens.contentPadding)
                Spacer(spacerSpec, composerImpl, 0)
                composerImpl.end(false)
            }
            GroupHelpers.endGroups(composerImpl, false, true, false, false)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val v = composerImpl.endRestartGroup()
        // When a restart scope is returned, it re-runs this function with the same info and with
        // bit 1 added to i.
        if (v != null) {
            v.updateScope { p1, _ -> RenderContent(info, p1, i or 1) }
        }
    }

    /**
     * Helper method to build a component with dependencies.
     */
    @JvmStatic
    fun buildComponent(event: String, context: VersionExtractor): Component<*> {
        val builder = Component.builder(VersionInfo::class.java)
        // Type 1 is non-zero, so sortDependencies files VersionInfo under a set key and does not
        // reject other components that also provide it.
        builder.type = 1
        builder.add(Dependency.required(Context::class.java))
        builder.factory = VersionInfoFactory(event, 0, context)
        return builder.build()
    }

    /**
     * Composable to render an image item.
     */
    @JvmStatic
    fun ImageItem(image: ArticleImage, modifier: Modifier, composer: Composer?, i: Int, i2: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(363465330)
        var i3 = i
        // If bit 1 of i2 is set, the image's change bits are settled without calling changed.
        // Otherwise they come from changed(image) when i leaves them unset.
        if ((i2 and 1) != 0) {
            i3 = i3 or 6
        } else if ((i and 14) == 0) {
            i3 = i3 or if (composerImpl.changed(image)) 4 else 2
        }
        var modifier2 = modifier
        // Bit 2 of i2 means no modifier was passed, and Modifier is substituted below.
        if ((i2 and 2) != 0) {
            i3 = i3 or 48
        } else if ((i and 112) == 0) {
            i3 = i3 or if (composerImpl.changed(modifier)) 32 else 16
        }

        // The body is skipped only when both image and modifier are known unchanged and the
        // composer is skipping.
        if ((i3 and 91) != 18 || !composerImpl.skipping) {
            if ((i2 and 2) != 0) {
                modifier2 = Modifier
            }
            val painter = ImagePainters.rememberPainter(image.url, composerImpl, 0, 30)
            val bodySmall = ContentScale.Crop
            val descriptor = image.description
            val f = 48.dp
            // The image is a fixed 48 dp square, and ContentScale.Crop fills it and trims any
            // overflow.
            val finalModWithSize = modifier2.width(f).height(f)

            Image(
                painter,
                descriptor,
                finalModWithSize,
                null,
                bodySmall,
                0.0f,
                null,
                composerImpl,
                24576,
                104
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val v = composerImpl.endRestartGroup()
        if (v != null) {
            // modifier2 already holds the substituted default when bit 2 of i2 was set.
            v.updateScope { p1, _ -> ImageItem(image, modifier2, p1, i or 1, i2) }
        }
    }

    /**
     * Finds the ActionMenuItemView with the given item id inside a Toolbar.
     */
    @JvmStatic
    fun findMenuItemView(toolbar: Toolbar, i: Int): ActionMenuItemView? {
        var actionMenuView: ViewGroup? = null
        var i2 = 0
        // Only direct children are scanned, and the first ActionMenuView wins. A later
        // ActionMenuView is never searched.
        while (true) {
            if (i2 < toolbar.childCount) {
                val childAt = toolbar.getChildAt(i2)
                if (childAt is ActionMenuView) {
                    actionMenuView = childAt
                    break
                }
                i2++
            } else {
                break
            }
        }
        // Returns null when the toolbar has no ActionMenuView or no ActionMenuItemView whose item
        // id equals i.
        if (actionMenuView != null) {
            for (i3 in 0 until actionMenuView.childCount) {
                val childAt2 = actionMenuView.getChildAt(i3)
                if (childAt2 is ActionMenuItemView && childAt2.itemData.itemId == i) {
                    return childAt2
                }
            }
        }
        return null
    }

    /**
     * Reusable item-content renderer. Picks the right per-block component.
     */
    @JvmStatic
    fun ItemContent(item: ArticleBlock, composer: Composer?, i: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1673558535)
        // When the caller left the change bits for item unset, they are filled from changed(item):
        // 4 if it changed, 2 if not.
        val above = if ((i and 14) == 0) {
            i or if (composerImpl.changed(item)) 4 else 2
        } else {
            i
        }
        when {
            (above and 11) != 2 || !composerImpl.skipping -> {
                // Each branch opens its own replaceable group even when it draws nothing, so blank
                // or empty blocks keep the group structure stable.
                when (item) {
                    is CaptionContent -> {
                        composerImpl.startReplaceableGroup(-1997904445)
                        // Blank captions and headers, and empty tables and lists, render nothing.
                        if (!item.text.isBlank()) {
                            Caption(item, composerImpl, 0)
                        }
                        composerImpl.end(false)
                    }
                    is HeaderContent -> {
                        composerImpl.startReplaceableGroup(-1997904301)
                        if (!item.text.isBlank()) {
                            HeaderBlock(item, composerImpl, 0)
                        }
                        composerImpl.end(false)
                    }
                    is TableContent -> {
                        composerImpl.startReplaceableGroup(-1997904165)
                        if (!item.rows.isEmpty()) {
                            Table(item, composerImpl, 8)
                        }
                        composerImpl.end(false)
                    }
                    is BulletListContent -> {
                        composerImpl.startReplaceableGroup(-1997904029)
                        if (!item.items.isEmpty()) {
                            BulletList(item.items, composerImpl, 8)
                        }
                        composerImpl.end(false)
                    }
                    is ImageCaptionContent -> {
                        composerImpl.startReplaceableGroup(-1997903882)
                        // Image captions and sections are always rendered, with no emptiness
                        // check.
                        ImageCaption(item, composerImpl, 0)
                        composerImpl.end(false)
                    }
                    is SectionContent -> {
                        composerImpl.startReplaceableGroup(-1997903787)
                        Section(item, composerImpl, 8)
                        composerImpl.end(false)
                    }
                    else -> {
                        // Unrecognised block types render nothing but still get their own group.
                        composerImpl.startReplaceableGroup(-1997903720)
                        composerImpl.end(false)
                    }
                }
            }
            else -> composerImpl.skipToGroupEnd()
        }
        val v = composerImpl.endRestartGroup()
        if (v != null) {
            v.updateScope { p1, _ -> ItemContent(item, p1, i or 1) }
        }
    }
}
