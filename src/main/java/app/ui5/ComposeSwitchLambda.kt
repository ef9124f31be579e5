/*
 * Dispatches one three-argument lambda over many behaviours chosen by caseIndex, each using the
 * single captured value. Case 0 returns the captured animation spec, and case 1 measures a child
 * with at least a remembered minimum size. Cases 2 and 3 produce modifiers through
 * composedModifier, and case 4 upper-cases a substring in a locale. Cases 5 and 9 render sticky
 * headers, 6 and 7 render button labels, and 8 or any other index renders padded screen content.
 * Case 2 ties two behaviours together: its modifier wraps a new case-1 instance holding a
 * remembered MinSizeState, so measuring reads the size computed during composition.
 */
package app.ui5

import androidx.compose.ui.platform.l1_2

import digital.riag.appsolution.devsettings.DeveloperSettingsActivity

import textfield.MinSizeState
import textfield.TextSizing

import material.ColorSchemes
import material.Texts

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeDefaults
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.ObservableValue
import runtime.SnapshotIntValue
import runtime.StatePolicy

import layout.MeasurableNode
import layout.MeasuringScope

import transition.FiniteSpec
import transition.StateSegment

import layoutbox.PaddingSpec
import layoutbox.RowContentScope

import app.theme.AppTheme
import buttons.OutlinedButtonSpec
import buttons.PrimaryButtonSpec
import entries.HeaderEntry
import font.FontResolver
import font.FontResolverImpl
import font.WeightSpec
import headers.HeaderRows
import helpers.IntStateLambda
import inspect.ModifierFactories
import interaction.InteractionTracker
import intl.AppLocale
import intl.LocaleGroup
import intl.LocaleGroupProvider
import kotlin.jvm.internal.Lambda
import listing.EmptyState
import listing.ListState
import listing.LoadedState
import listing.LoadingState
import lists.LazyLists
import magnifier.MagnifierConfig
import magnifier.MagnifierDefaults
import magnifier.MagnifierLambda
import modifier.ModifierRoot
import modifier.UiModifier
import screens.ScreenParts
import selection.SelectionLambda
import snapshot.StateFactory
import textstyle.StyleSpec
import theme.HeaderItem
import unit.Bounds
import unit.Direction
import unit.PackedSize
import unit.ScreenDensity
import util.ComposeHelpers
import util.SharedFunctions

/**
 * Each case reinterprets captured through a cast. The caseIndex and captured type paired at
 * construction must match the casts below, or invoke throws ClassCastException.
 */
class ComposeSwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {

        // The segment and flags are ignored. A group is opened and closed around returning
        // captured, so every segment gets the same spec.
        if (caseIndex == 0) {
            val segment = p1 as StateSegment
            val j = p2 as ComposeContext
            (p3 as Number).toInt()

            (j as ComposeContextImpl).startGroup(438406499)
            val branch = captured as FiniteSpec
            j.endGroup(false)
            return branch

        }

        // measures the child with at least the remembered minimum size
        if (caseIndex == 1) {
            val scope = p1 as MeasuringScope
            val measurable = p2 as MeasurableNode
            val constraints = (p3 as Bounds).value

            androidx.compose.foundation.layout.c_2.b(ModifierRoot.instance, 0.0f, 3)
            // minSize packs width in the upper 32 bits and height in the lower 32. For minSize =
            // (100 shl 32) or 40, width 100 and height 40 are each clamped against the
            // constraints' min and max before going into a copy of the incoming constraints.
            val minSize = (captured as MinSizeState).minSize
            val placeable = measurable.measure(
                Bounds.copy(
                    constraints,
                    SharedFunctions.clamp((minSize shr 32).toInt(), Bounds.minWidth(constraints), Bounds.maxWidth(constraints)),
                    0,
                    SharedFunctions.clamp((minSize and 0xffffffffL).toInt(), Bounds.minHeight(constraints), Bounds.maxHeight(constraints)),
                    0,
                    10,
                )
            )
            val width = placeable.width
            val height = placeable.height
            // The layout takes the placeable's own width and height with no alignment lines, and
            // hands the placeable to PlaceableLambda with index 7.
            return scope.layoutResult(width, height, emptyMap(), PlaceableLambda(7, placeable))
        }

        if (caseIndex == 2 || caseIndex == 3) {
            val rowModifier = p1 as UiModifier
            val j = p2 as ComposeContext
            (p3 as Number).toInt()
            return this.composedModifier(rowModifier, j)
        }

        if (caseIndex == 4) {
            val text = p1 as String
            val start = (p2 as Number).toInt()
            val end = (p3 as Number).toInt()

            val substring = text.substring(start, end)
            val localeList = captured as LocaleGroup
            // An empty captured group falls back to the first locale of the provider's current
            // group. For example, text "hello" with start 1 and end 3 gives "el", which becomes
            // "EL"; indexes outside the text make substring throw StringIndexOutOfBoundsException.
            val locale = if (localeList.locales.isEmpty()) LocaleGroupProvider.instance.current().locales[0] as AppLocale else localeList.locales[0] as AppLocale
            val platformLocale = locale.delegate
            return substring.uppercase(platformLocale.locale)

        }

        if (caseIndex == 5 || caseIndex == 9) {
            val stickyHeader = p1 as androidx.compose.foundation.lazy.a_2
            val j = p2 as ComposeContext
            stickyHeaderContent(stickyHeader, j, (p3 as Number).toInt())
            return Unit
        }

        if (caseIndex == 6 || caseIndex == 7) {
            val paddedContent = p1 as RowContentScope
            val j = p2 as ComposeContext
            buttonContent(paddedContent, j, (p3 as Number).toInt())
            return Unit
        }

        if (caseIndex == 8 ){
            val paddedContent = p1 as PaddingSpec
            val j = p2 as ComposeContext
            paddedContent(paddedContent, j, (p3 as Number).toInt())
            return Unit
        }

        val paddedContent = p1 as PaddingSpec
        val j = p2 as ComposeContext
        paddedContent(paddedContent, j, (p3 as Number).toInt())

        return Unit

    }

    /**
     * Case 2 returns a measuring modifier driven by the text style's minimum size. Every other
     * index goes to the branch that builds a magnifier modifier on rowModifier.
     */
    fun composedModifier(
        rowModifier: UiModifier,
        j: ComposeContext
    ): UiModifier {
        val empty = ComposeDefaults.empty
        when (caseIndex) {
            2 -> {
                val z = j as ComposeContextImpl
                z.startGroup(1582736677)
                // Density, font resolver and layout direction are read from composition locals,
                // and a change in any of them feeds the remembered values below.
                val density = z.readLocal(l1_2.e) as ScreenDensity
                val fontFamilyResolver = z.readLocal(l1_2.h) as FontResolver
                val layoutDirection = z.readLocal(l1_2.k) as Direction

                val style = captured as StyleSpec

                z.startGroup(511388516)
                // The style is re-resolved only on first composition, while the slot is still
                // empty, or when style or layoutDirection changed.
                val styleChanged = z.changed(style) or z.changed(layoutDirection)
                var o1 = z.nextSlot()
                if (styleChanged || o1 === empty) {
                    o1 = kotlin.jvm.internal.j_2.n(style, layoutDirection)
                    z.updateSlot(o1)
                }
                z.endGroup(false)
                val resolvedStyle = o1 as StyleSpec

                z.startGroup(511388516)
                val resolverChanged = z.changed(fontFamilyResolver) or z.changed(resolvedStyle)
                var o2 = z.nextSlot()
                if (resolverChanged || o2 === empty) {
                    val textStyle2 = resolvedStyle.span
                    val fontFamily = textStyle2.fontFamily
                    var weight = textStyle2.fontWeight
                    // Missing font attributes fall back before resolving: weight to
                    // WeightSpec.normal, style to 0 and synthesis to 1. A style with none of them
                    // set still yields a typeface state.
                    if (weight == null) {
                        weight = WeightSpec.normal
                    }
                    val fontStyle = textStyle2.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val synthesis = textStyle2.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else 1
                    o2 = (fontFamilyResolver as FontResolverImpl).resolve(fontFamily, weight, styleValue, synthesisValue)
                    z.updateSlot(o2)
                }
                z.endGroup(false)
                val typefaceState = o2 as ObservableValue

                z.startGroup(-492369756)
                var o3 = z.nextSlot()
                // The MinSizeState is remembered with no keys, so it is created once per position
                // and seeded with the unresolved style. Later changes reach it only through the
                // comparison below.
                if (o3 === empty) {
                    val value: Any? = typefaceState.value

                    val sizeState = MinSizeState()
                    o3 = sizeState
                    sizeState.layoutDirection = layoutDirection
                    sizeState.density = density
                    sizeState.fontFamilyResolver = fontFamilyResolver
                    sizeState.resolvedStyle = style
                    sizeState.typeface = value
                    sizeState.minSize = TextSizing.computeMinSize(style, density, fontFamilyResolver)

                    z.updateSlot(o3)
                }
                z.endGroup(false)

                val minSizeState = o3 as MinSizeState

                val value2: Any? = typefaceState.value

                // Layout direction is compared by reference and the other inputs with equals. Any
                // difference refreshes all five stored inputs and recomputes minSize, which on
                // first composition also happens when resolvedStyle differs from the seeding
                // style.
                if (!(layoutDirection === minSizeState.layoutDirection && density == minSizeState.density && fontFamilyResolver == minSizeState.fontFamilyResolver && resolvedStyle == minSizeState.resolvedStyle && value2 == minSizeState.typeface)) {
                    minSizeState.layoutDirection = layoutDirection
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = fontFamilyResolver
                    minSizeState.resolvedStyle = resolvedStyle
                    minSizeState.typeface = value2
                    minSizeState.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontFamilyResolver)
                }

                // The returned modifier is built from ModifierRoot.instance and a new case-1
                // instance of this class, so measuring reads minSizeState.minSize as updated
                // above.
                val result = androidx.compose.ui.layout.a_2.k(ModifierRoot.instance, ComposeSwitchLambda(minSizeState, 1))
                z.endGroup(false)
                return result

            }

            else -> {

                val z = j as ComposeContextImpl
                z.startGroup(1980580247)
                val density = z.readLocal(l1_2.e) as ScreenDensity
                z.startGroup(-492369756)
                var o1 = z.nextSlot()
                if (o1 === empty) {
                    // The size starts as PackedSize(0L) in a state object created once and shared
                    // by SelectionLambda and MagnifierLambda.
                    o1 = StateFactory.create(PackedSize(0L), StatePolicy.defaultPolicy)
                    z.updateSlot(o1)
                }
                z.endGroup(false)

                val sizeState = o1 as MutableValue

                val config = captured as MagnifierConfig

                val selectionLambda = SelectionLambda(7, config, sizeState)

                z.startGroup(511388516)
                val sizeChanged = z.changed(sizeState) or z.changed(density)
                var o2 = z.nextSlot()
                // MagnifierLambda is rebuilt only when sizeState or density changed. A density
                // change therefore gives it the new value while the remembered size state stays
                // the same.
                if (sizeChanged || o2 === empty) {
                    o2 = MagnifierLambda(density, sizeState, 1)
                    z.updateSlot(o2)
                }
                z.endGroup(false)
                val platformMagnifier = o2 as Function1<*, *>
                val defaultSpec = MagnifierDefaults.spec

                val factory = ModifierFactoryLambda(3, selectionLambda, platformMagnifier)
                // Unlike case 2, this branch builds on rowModifier and passes the factory to
                // ModifierFactories.composed.
                val result = ModifierFactories.composed(rowModifier, androidx.compose.ui.platform.s_2.I, factory)
                z.endGroup(false)
                return result

            }

        }

    }

    fun stickyHeaderContent(
        stickyHeader: androidx.compose.foundation.lazy.a_2,
        j: ComposeContext,
        i: Int,
    ) {
        // nothing changed and the composer may skip this group
        if ((i and 81) == 16) {
            // Worked mask: 81 covers bits 0, 4 and 6, so (i and 81) == 16 holds for i = 16 or 18
            // but not for 17 or 80.
            val z = j as ComposeContextImpl
            if (z.isSkipping()) {
                z.skipToEnd()
                return
            }

        }
        // Case 5 renders a section header with the captured title and flags 0. The only other
        // index routed here, 9, casts captured to HeaderEntry and passes flags 8.
        when (caseIndex) {

            5 -> {
                ScreenParts.sectionHeader(
                    0,
                    j, (captured as HeaderItem).title
                )
            }
            else -> {
                HeaderRows.stickyHeader(captured as HeaderEntry, j, 8)
            }

        }

    }

    fun paddedContent(
        padding: PaddingSpec,
        j: ComposeContext,
        i: Int,
    ) {
        var i = i

        if (caseIndex == 8) {
            if ((i and 14) == 0) {
                // When bits 1 to 3 carry no information, the composer is asked directly: 4 if
                // padding changed, 2 if not.
                i = i or if ((j as ComposeContextImpl).changed(padding)) 4 else 2
            }

            // With i = 16 and padding unchanged, i becomes 18 and the group may be skipped. If
            // padding changed, i becomes 20, (20 and 91) is 16, and the content recomposes.
            if ((i and 91) == 18) {
                val z = j as ComposeContextImpl
                if (z.isSkipping()) {
                    z.skipToEnd()
                    return
                }
            }
            val developerSettingsActivity = captured as DeveloperSettingsActivity
            // Only the padding bits of i are passed on, with 64 added.
            developerSettingsActivity.settingsContent(padding, j, i and 14 or 64)
            return
        }

        if ((i and 14) == 0) {
            i = i or if ((j as ComposeContextImpl).changed(padding)) 4 else 2
        }

        if ((i and 91) == 18) {
            val z = j as ComposeContextImpl
            if (z.isSkipping()) {
                z.skipToEnd()
                return
            }
        }

        val item = captured as ListState

        // Only a LoadedState builds the list. LoadingState, EmptyState and any other ListState
        // leave this group empty.
        if (item != LoadingState.instance && item != EmptyState.instance) {
            if (item is LoadedState) {
                val z = j as ComposeContextImpl
                z.startGroup(1599121219)
                var m1 = z.nextSlot()
                val empty = ComposeDefaults.empty
                if (m1 === empty) {
                    // The selected index starts at -1 and is remembered once, so it survives
                    // recompositions even when item changes.
                    m1 = SnapshotIntValue(-1)
                    z.updateSlot(m1)
                }
                val selectedIndex = m1 as MutableIntValue

                z.endGroup(false)

                val modifierRoot = ModifierRoot.instance
                z.startGroup(1599121407)
                val m = z.nextSlot()
                // A tracker is obtained from ComposeHelpers.rememberInteraction only when the slot
                // is empty; otherwise the stored tracker is reused.
                val interactions = (if (m === empty) ComposeHelpers.rememberInteraction(z) else m) as InteractionTracker

                // The result is treated as the next slot. When it is empty, a click lambda bound
                // to selectedIndex is created and stored once.
                var m2 = ComposeHelpers.endGroupAndStart(z, false, 1599121520)
                if (m2 === empty) {
                    m2 = IntStateLambda(selectedIndex, 1)
                    z.updateSlot(m2)
                }
                val onClick = m2 as Function0<*>
                z.endGroup(false)

                // The column's modifier combines interactions, onClick and padding, and its
                // content receives item and selectedIndex. The remaining arguments are null, false
                // or 0.
                LazyLists.column(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.i(
                            modifierRoot, interactions,
                            null, false,
                            null, null, onClick, 28,
                        ),
                        padding,
                    ),
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    androidx.room.i_2(14, item, selectedIndex),
                    z,
                    0,
                    254,
                )
            }
        }

    }

    fun buttonContent(
        scope: RowContentScope,
        j: ComposeContext,
        i: Int,
    ) {

        if ((i and 81) == 16) {
            val z = j as ComposeContextImpl
            if (z.isSkipping()) {
                z.skipToEnd()
                return
            }
        }

        // Case 6 shows the primary spec's label in the current color scheme's content color. The
        // only other index routed here, 7, shows the outlined spec's label in the theme's accent
        // color, and both use the button typography.
        if (caseIndex == 6) {
            val bVar = captured as PrimaryButtonSpec

            Texts.text(
                bVar.label,
                null,
                ColorSchemes.current(j).contentColor(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTheme.typography(j).button,
                j,
                0,
                0,
                65530,
            )
            return
        }

        val oVar = captured as OutlinedButtonSpec

        Texts.text(
            oVar.label,
            null,
            AppTheme.colors(j).accent,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTheme.typography(j).button,
            j,
            0,
            0,
            65530,
        )
    }

}
