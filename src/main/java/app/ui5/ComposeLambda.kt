/*
 * Dispatches three-argument calls to one of several bodies chosen by kind, using captured and
 * extra as the values each body closes over. Kinds 0 to 3 go through createModifier, which builds
 * remembered modifiers for size animation, indication, pointer interaction and a magnifier. The
 * other kinds apply a typeface span, show a clickable icon, act as a measure block, list voucher
 * categories, draw an achievement progress bar, fill a top bar or show shopping list content.
 * Composable bodies follow the composer's protocol: they may skip when the changed bits allow it,
 * remember values through rememberedValue and updateRememberedValue, and pair every group start
 * with an end. The progress bar emits its row, columns and boxes as nodes by hand, reading
 * progress from a State held in extra.
 */
package app.ui5

import android.graphics.Typeface
import android.text.Spannable
import animation.Animatable
import animation.FiniteAnimationSpec
import app.content2.AchievementProgressbarVisualization
import app.content2.ContentItem
import info.body.Voucher
import app.screen.ScreenState
import app.screen.ScreenStateLoaded
import app.shopping.ShoppingListState
import app.theme.Dimens
import app.ui.AppHelpers
import app.ui4.ComposeUtil
import app.content2.VoucherList
import common.CommonComponents
import concurrent.TextUnits
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import foundation.BorderStroke
import foundation.Indication
import foundation.IndicationModifier
import foundation.NoIndication
import foundation.StateValueLambda
import geometry.Offset
import gestures.PointerEventHandler
import graphics.ColorUtils
import graphics.GraphicsShapes
import graphics.SolidColor
import interaction.InteractionSource
import interaction.MutableInteractionSource
import internals.ComposeInternals
import kotlin.jvm.internal.Lambda
import lambdas.ComposeStateScope
import layout.Measurable
import layout.MeasureScope
import layouts.Arrangements
import layouts.BoxConstraintsScope
import layouts.BoxLayout
import layouts.ColumnPolicy
import layouts.PaddingValues
import layouts.RowPolicy
import layouts.RowScope
import locals.LocalProviders
import material.AlphaLocals
import material.ShapeLocals
import material.Texts
import material.ThemeColors
import material.ThemeLocals
import material.ThemeShapes
import node.UiNodeOps
import pointer.PointerInput
import runtime.Applier
import runtime.Composer
import runtime.CoroutineScopeHolder
import runtime.Effects
import runtime.MutableIntState
import runtime.MutableState
import runtime.State
import runtime.StatePolicy
import selection.MagnifierUpdateBlock
import selection.SelectionMagnifier
import shape.PercentCornerSize
import shape.RoundedShapes
import snapshots.StateFactories
import spans.TypefaceSpan
import statelist.ComposeState
import style.TextAlign
import text.SpanStyle
import topbar.ComposableLambda
import ui.Alignment
import ui.Modifier
import unit.Constraints
import unit.Dp
import updater.Updaters

/**
 * Several three-argument lambda bodies in one class; [kind] picks the body to run.
 */
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts p1, p2, p3, captured and extra to the types its body expects. A
     * ComposeLambda must therefore be built with a kind whose branch matches the arguments it will
     * receive; a mismatch fails with ClassCastException at the first cast. Any kind not listed
     * falls through to the shopping-list branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 share this entry. p3 is still cast to Number, so a non-number fails,
            // but its value is ignored. createModifier then picks its body by the same kind.
            0, 1, 2, 3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                createModifier(modifier, composer)
            }

            4 -> {
                val spanStyle = p1 as SpanStyle
                val spanStart = (p2 as Number).toInt()
                val spanEnd = (p3 as Number).toInt()
                val spannable = captured as Spannable
                // extra must accept font family, weight, style and synthesis and return a
                // Typeface; any other result fails the cast below.
                val resolveTypeface = extra as (Any?, Any?, Any?, Any?) -> Any?
                val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                // Missing style and synthesis fall back to 0 and 1, wrapped in FontStyle and
                // FontSynthesis, and a missing weight falls back to FontWeight.Normal. The
                // resolver therefore always gets a weight, style and synthesis, while fontFamily
                // is passed as it stands.
                val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
                val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                val resolved = resolveTypeface.invoke(
                    spanStyle.fontFamily,
                    fontWeight,
                    fontStyle,
                    fontSynthesis
                ) as Typeface
                // The span covers spanStart up to spanEnd on the captured Spannable, and the flags
                // value is handed to setSpan unchanged. The branch returns Unit, so callers rely
                // only on the side effect.
                spannable.setSpan(TypefaceSpan(resolved), spanStart, spanEnd, 33)
                Unit
            }

            5 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // captured is the modifier passed with Dimens.startPadding through a_2.s, and
                // extra is the click callback for CommonComponents.clickableIcon. visibilityScope
                // and the changed value are not used.
                CommonComponents.clickableIcon(
                    androidx.compose.foundation.layout.a_2.s(captured as Modifier, Dimens.startPadding, 0.0f, 0.0f, 0.0f, 14),
                    extra as () -> Unit,
                    composer,
                    0,
                    0
                )
                Unit
            }

            // Works as a measure block. The child is measured once with the incoming constraints,
            // and its height is published to captured. The layout is then sized from the maximum
            // width and the height held in extra.
            6 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints).value
                val placeable = measurable.measure(constraints)
                val measuredHeight = captured as MutableIntState
                // The height used for this layout comes from extra, not from the child just
                // measured, so the two can differ. For example, a child measuring 120 px while
                // extra holds 80 gives a layout 80 px high, and captured then holds 120.
                measuredHeight.intValue = placeable.height
                val width = Constraints.maxWidth(constraints)
                val height = (extra as MutableIntState).intValue
                // PlacementBlock receives the placeable and is passed as the placement step, with
                // an empty alignment-line map.
                val placementBlock = PlacementBlock(15, placeable)
                measureScope.layout(width, height, emptyMap(), placementBlock)
            }

            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the body when the changed bits selected by 0x51 equal 16 and the composer
                // allows skipping, which leaves the previous output in place.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val vouchers = (captured as ContentItem).value as Iterable<Voucher>
                // distinct keeps the first occurrence of each category in voucher order. A
                // category shared by several vouchers appears once, at the position of the first
                // voucher that lists it. Vouchers with no categories add nothing.
                val categories = vouchers.flatMap { it.categories }.distinct()
                val selection = extra as ComposeState
                // This group brackets the remembered toggle handler. Its start and end must stay
                // paired so the slot table lines up on recomposition.
                composer.startReplaceableGroup(-261124204)
                var computed = composer.rememberedValue()
                // The handler is built only when the slot is empty. Later recompositions at this
                // position reuse the instance first built from selection.
                if (computed == Composer.Empty) {
                    computed = ComposeStateScope(selection, 15)
                    composer.updateRememberedValue(computed)
                }
                val onToggle = computed as Function2<*, *, *>
                composer.endReplaceableGroup()
                VoucherList.Content(categories, selection, onToggle, composer, 440)
                Unit
            }

            8 -> {
                val boxScope = p1 as BoxConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller left the bits for boxScope unset (changed and 0xe is 0), the
                // composer is asked directly. It ORs in 4 if boxScope changed and 2 if it did not,
                // and the resolved value then drives the skip check below.
                val resolvedChanged = if ((changed and 0xe) == 0) {
                    changed or if (composer.changed(boxScope)) 4 else 2
                } else changed
                if ((resolvedChanged and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val constraints = boxScope.constraints
                // With unbounded width the maximum is infinity. That value carries into
                // titleMaxWidth, trackWidth and every segment width computed from them.
                val maxWidth = if (Constraints.hasBoundedWidth(constraints)) {
                    boxScope.density.toDp(Constraints.maxWidth(constraints))
                } else Float.POSITIVE_INFINITY
                val badgeSize = 64f
                // badgeSize is taken off the available width, and trackWidth adds 10 back.
                // Example: a maxWidth of 264 gives titleMaxWidth 200 and trackWidth 210.
                val titleMaxWidth = maxWidth - badgeSize
                val trackWidth = 10 + titleMaxWidth
                val visualization = captured as AchievementProgressbarVisualization
                // last() and first() need at least one breakpoint, so an empty list throws
                // NoSuchElementException here. With a single breakpoint, gapCount is 0 and the
                // lists and loops below stay empty.
                val lastBreakpoint = visualization.breakpoints.last()
                val breakpoints = visualization.breakpoints
                val totalRange = lastBreakpoint - breakpoints.first()
                val gapCount = breakpoints.size - 1
                // Width of each segment, proportional to the gap between its breakpoints
                val barWidths = buildList<Dp>(gapCount) {
                    for (index in 0 until gapCount) {
                        // Example: breakpoints 0, 10, 30 with trackWidth 210 give totalRange 30.
                        // The first segment is then 10 * 210 / 30 = 70 wide and the second 20 *
                        // 210 / 30 = 140.
                        val width = (breakpoints[index + 1] - breakpoints[index]) * trackWidth
                        add(Dp(width / totalRange))
                    }
                }
                // The optional title sits in its own replaceable group, so having or lacking a
                // title does not shift the groups that follow.
                composer.startReplaceableGroup(1938832016)
                val title = visualization.title
                if (title != null) {
                    val colorsLocal = ThemeLocals.colors
                    val titleColor = (composer.consume(colorsLocal) as ThemeColors).onAccent()
                    val titleSize = TextUnits.sp(12)
                    val titleModifier = androidx.compose.foundation.layout.c_2.p(Modifier, Float.NaN, titleMaxWidth)
                    val titleBackground = (composer.consume(colorsLocal) as ThemeColors).accent()
                    val smallShape = (composer.consume(ShapeLocals.shapes) as ThemeShapes).small
                    // The theme's small shape is copied with a 50 percent corner size at every
                    // corner and used as the title's background shape, together with the accent
                    // color.
                    val halfCorner = PercentCornerSize(50)
                    Texts.text(
                        title,
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.a_2.d(
                                titleModifier,
                                titleBackground,
                                smallShape.copy(halfCorner, halfCorner, halfCorner, halfCorner)
                            ),
                            6f,
                            0.0f,
                            2
                        ),
                        titleColor,
                        titleSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        3120,
                        120816
                    )
                }
                composer.endReplaceableGroup()
                // extra is read as a State whose value is a Number. Its value is read while
                // composing, both per segment and for the badge.
                val progress = extra as State<*>
                composer.startReplaceableGroup(693286680)
                // The row is emitted by hand. A measure policy is resolved, a node is created when
                // inserting and reused otherwise, then the measure policy, locals and composite
                // key hash are set and the modifier is materialized.
                val rowMeasurePolicy = RowPolicy.measurePolicy(Arrangements.start, Alignment.Top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowFactory = UiNodeOps.constructor
                val rowContent = androidx.compose.ui.layout.a_2.m(Modifier)
                // The applier check is made once and reused for every node below. Without an
                // Applier, ComposeInternals.invalidApplier is called and a NullPointerException is
                // thrown.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    ComposeInternals.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(rowFactory) else composer.useNode()
                Updaters.set(composer, rowMeasurePolicy, UiNodeOps.setMeasurePolicy)
                Updaters.set(composer, rowLocals, UiNodeOps.setLocals)
                val rowSetKeyHash = UiNodeOps.setCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // differs, which avoids an update on each recomposition.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeUtil.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                ComposeUtil.materialize(composer, rowContent, composer, 0, 2058660585)
                composer.startReplaceableGroup(1938832743)
                var index = 0
                // Emits one column per gap between breakpoints, with index running from 0 to
                // gapCount - 1. Each column holds a bar for its gap and, optionally, a label for
                // its start breakpoint.
                while (index < gapCount) {
                    // Progress is read again for each segment. A segment counts as reached once
                    // progress is at or above its end breakpoint. With breakpoints 0, 10, 30 and
                    // progress 15, the first segment is reached and the second is not.
                    val current = (progress.value as Number).toInt()
                    val next = index + 1
                    val reached = current >= breakpoints[next]
                    // The segment width from barWidths is passed as a plain value into the
                    // column's modifier chain.
                    val slotWidth = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.o(Modifier, barWidths[index].value),
                        1.5f
                    )
                    composer.startReplaceableGroup(-483455358)
                    val columnMeasurePolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnFactory = UiNodeOps.constructor
                    val columnContent = androidx.compose.ui.layout.a_2.m(slotWidth)
                    if (!hasApplier) {
                        ComposeInternals.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(columnFactory) else composer.useNode()
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updaters.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setLocals
                    Updaters.set(composer, columnLocals, setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeUtil.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeUtil.materialize(composer, columnContent, composer, 0, 2058660585)
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.c_2.g(Modifier, 21f),
                        composer,
                        6
                    )
                    val barModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.g(Modifier, 20f),
                        1.0f
                    )
                    val barColor: Long
                    // Reached segments use the full accent color, and others use accent at 0.3
                    // alpha as a backdrop for the partial fill. Each branch has its own group key,
                    // so switching branches replaces that group instead of misreading slots.
                    if (reached) {
                        composer.startReplaceableGroup(1013561673)
                        barColor = (composer.consume(ThemeLocals.colors) as ThemeColors).accent()
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1013561787)
                        barColor = ColorUtils.withAlpha((composer.consume(ThemeLocals.colors) as ThemeColors).accent(), 0.3f)
                        composer.endReplaceableGroup()
                    }
                    val rectangle = GraphicsShapes.rectangle
                    val barBackground = androidx.compose.foundation.a_2.d(barModifier, barColor, rectangle)
                    composer.startReplaceableGroup(733328855)
                    val barMeasurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val barKeyHash = composer.compoundKeyHash
                    val barLocals = composer.currentCompositionLocalMap
                    val barContent = androidx.compose.ui.layout.a_2.m(barBackground)
                    if (!hasApplier) {
                        ComposeInternals.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // The bar's box node is built with the same UiNodeOps.constructor that is held
                    // in columnFactory.
                    if (composer.inserting) composer.createNode(columnFactory) else composer.useNode()
                    Updaters.set(composer, barMeasurePolicy, setMeasurePolicy)
                    Updaters.set(composer, barLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != barKeyHash) {
                        ComposeUtil.setCompositeKeyHash(barKeyHash, composer, barKeyHash, setKeyHash)
                    }
                    ComposeUtil.materialize(composer, barContent, composer, 0, 2058660585)
                    composer.startReplaceableGroup(1013562005)
                    // Only unreached segments draw an inner fill, because reached ones are already
                    // fully colored by their background.
                    if (!reached) {
                        // Partly filled segment: fill the share of the gap already covered
                        val fraction = ((progress.value as Number).toInt() - breakpoints[index]).toFloat() /
                            (breakpoints[next] - breakpoints[index])
                        // Example: progress 15 in a segment from 10 to 30 gives fraction (15 - 10)
                        // / 20 = 0.25. The subtraction is done in Int before the division in
                        // Float. The fraction and the segment width feed the fill's modifier
                        // chain, drawn in accent on the rectangle shape.
                        BoxLayout.box(
                            androidx.compose.foundation.a_2.d(
                                androidx.compose.foundation.layout.c_2.p(
                                    androidx.compose.foundation.layout.c_2.e(
                                        androidx.compose.foundation.layout.c_2.c(Modifier),
                                        fraction
                                    ),
                                    Float.NaN,
                                    barWidths[index].value
                                ),
                                (composer.consume(ThemeLocals.colors) as ThemeColors).accent(),
                                rectangle
                            ),
                            composer,
                            0
                        )
                    }
                    // The end calls here and after the label must balance every start made for
                    // this segment's column and box. Otherwise the group structure no longer
                    // matches on the next recomposition.
                    ComposeUtil.endGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-189775657)
                    // The label under a segment shows its start breakpoint. At index 0 it appears
                    // only when showFirstBreakpoint is set, and the last breakpoint is shown in
                    // the badge instead.
                    if (index != 0 || visualization.showFirstBreakpoint) {
                        Texts.text(
                            breakpoints[index].toString(),
                            null,
                            (composer.consume(ThemeLocals.colors) as ThemeColors).text(),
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
                            1,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            3072,
                            122874
                        )
                    }
                    ComposeUtil.endGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                    index = next
                }
                ComposeUtil.endGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
                val badgeAlignment = Alignment.Center
                composer.startReplaceableGroup(1938835036)
                val badgeModifier = androidx.compose.foundation.layout.c_2.k(Modifier, badgeSize)
                val badgeBackground: Modifier
                // Once progress reaches the last breakpoint, the badge is filled with accent.
                // Before that, it gets a surface fill, a 1-wide accent border and a 0.3-alpha
                // accent layer, all using the circle shape.
                if ((progress.value as Number).toInt() >= breakpoints.last()) {
                    composer.startReplaceableGroup(-189775023)
                    badgeBackground = androidx.compose.foundation.a_2.d(
                        badgeModifier,
                        (composer.consume(ThemeLocals.colors) as ThemeColors).accent(),
                        RoundedShapes.circle
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-189774900)
                    val colorsLocal = ThemeLocals.colors
                    val surfaceColor = (composer.consume(colorsLocal) as ThemeColors).surface()
                    val circle = RoundedShapes.circle
                    val filled = androidx.compose.foundation.a_2.d(badgeModifier, surfaceColor, circle)
                    val borderColor = (composer.consume(colorsLocal) as ThemeColors).accent()
                    val borderBrush = SolidColor(borderColor)
                    badgeBackground = androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.a_2.e(filled, BorderStroke(1f, borderBrush), circle),
                        ColorUtils.withAlpha((composer.consume(colorsLocal) as ThemeColors).accent(), 0.3f),
                        circle
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                // The badge is placed through boxScope with Alignment.CenterEnd, so its position
                // comes from the enclosing box rather than from the row.
                val badge = boxScope.align(
                    androidx.compose.foundation.layout.a_2.o(badgeBackground, 4f),
                    Alignment.CenterEnd
                )
                composer.startReplaceableGroup(733328855)
                val badgeMeasurePolicy = BoxLayout.measurePolicy(badgeAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val badgeKeyHash = composer.compoundKeyHash
                val badgeLocals = composer.currentCompositionLocalMap
                val badgeFactory = UiNodeOps.constructor
                val badgeContent = androidx.compose.ui.layout.a_2.m(badge)
                if (!hasApplier) {
                    ComposeInternals.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(badgeFactory) else composer.useNode()
                Updaters.set(composer, badgeMeasurePolicy, UiNodeOps.setMeasurePolicy)
                Updaters.set(composer, badgeLocals, UiNodeOps.setLocals)
                val badgeSetKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                    ComposeUtil.setCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, badgeSetKeyHash)
                }
                ComposeUtil.materialize(composer, badgeContent, composer, 0, 2058660585)
                // The badge shows the last breakpoint as its label, drawn at 28 sp in the onAccent
                // color.
                val lastLabel = breakpoints.last().toString()
                val lastLabelColor = (composer.consume(ThemeLocals.colors) as ThemeColors).onAccent()
                CommonComponents.label(
                    lastLabel,
                    TextUnits.sp(28),
                    null,
                    lastLabelColor,
                    null,
                    null,
                    null,
                    TextAlign(3),
                    1,
                    null,
                    composer,
                    100663344,
                    628
                )
                ComposeUtil.endGroups(composer, false, true, false, false)
                Unit
            }

            9 -> {
                val topBarScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip rule as kind 7, so nothing below runs when the bits selected
                // by 0x51 equal 16 while skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val state = captured as ScreenState
                // Only a ScreenStateLoaded state renders anything; any other ScreenState leaves
                // this scope empty.
                val loadedState = state as? ScreenStateLoaded
                if (loadedState != null) {
                    val onBackClick = extra as () -> Unit
                    // contentAlpha is provided as 1.0 to the nested ComposableLambda of kind 22.
                    // That lambda receives the back callback and the loaded state.
                    LocalProviders.provide(
                        arrayOf(AlphaLocals.contentAlpha.provides(1.0f)),
                        ComposeInternals.composableLambda(composer, -493426395, ComposableLambda(22, onBackClick, loadedState)),
                        composer,
                        56
                    )
                }
                Unit
            }

            else -> {
                // Handles every kind not matched above, including negative values and anything
                // above 9.
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same resolution as kind 8: if the bits for innerPadding are unset,
                // composer.changed decides between 4 and 2 before the skip check.
                val resolvedChanged = if ((changed and 0xe) == 0) {
                    changed or if (composer.changed(innerPadding)) 4 else 2
                } else changed
                if ((resolvedChanged and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // innerPadding goes through a_2.n on a fresh Modifier. It is handed, with the
                // captured ShoppingListState and the callback from extra, to
                // AppHelpers.shoppingListContent.
                AppHelpers.shoppingListContent(
                    androidx.compose.foundation.layout.a_2.n(Modifier, innerPadding),
                    captured as ShoppingListState,
                    extra as () -> Unit,
                    composer,
                    0
                )
                Unit
            }
        }
    }

    /**
     * Builds the modifier of a `composed` block; [kind] picks which one.
     */
    fun createModifier(modifier: Modifier, composer: Composer): Modifier {
        // Each branch opens an outer replaceable group and closes it just before returning. Each
        // remembered value is created only when its slot still holds Composer.Empty, which is the
        // case on the first composition at that position.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                composer.startReplaceableGroup(-843180607)
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                // The coroutine scope is created once per composition position and kept in a
                // CoroutineScopeHolder, so the same scope survives recomposition.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder == empty) {
                    val scope = Effects.createCoroutineScope(composer)
                    val holder = CoroutineScopeHolder(scope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composer.endReplaceableGroup()
                val coroutineScope = (scopeHolder as CoroutineScopeHolder).coroutineScope
                composer.endReplaceableGroup()
                val animationSpec = extra as FiniteAnimationSpec
                composer.startReplaceableGroup(1157296644)
                val scopeChanged = composer.changed(coroutineScope)
                var remembered = composer.rememberedValue()
                // The SizeAnimationModifier is rebuilt only when the scope changes or the slot is
                // empty. A different animationSpec in extra alone does not replace the remembered
                // instance.
                if (scopeChanged || remembered == empty) {
                    remembered = SizeAnimationModifier(animationSpec, coroutineScope)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val sizeAnimation = remembered as SizeAnimationModifier
                // The listener is reassigned on every composition, so the remembered modifier
                // calls the latest captured callback, and a null captured clears it.
                sizeAnimation.listener = captured as ((Any?, Any?) -> Unit)?
                val result = androidx.compose.ui.draw.a_2.c(modifier).then(sizeAnimation)
                composer.endReplaceableGroup()
                result
            }

            1 -> {
                composer.startReplaceableGroup(-353972293)
                // A null indication falls back to NoIndication, so an instance is always obtained
                // from rememberUpdatedInstance.
                val indication = captured as Indication?
                val instance = (indication ?: NoIndication).rememberUpdatedInstance(extra as InteractionSource, composer)
                composer.startReplaceableGroup(1157296644)
                val instanceChanged = composer.changed(instance)
                var remembered = composer.rememberedValue()
                // IndicationModifier is rebuilt only when the updated instance differs from the
                // one last seen at this slot.
                if (instanceChanged || remembered == empty) {
                    remembered = IndicationModifier(instance)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val indicationModifier = remembered as IndicationModifier
                composer.endReplaceableGroup()
                // Only the remembered IndicationModifier is returned, and the incoming modifier is
                // not part of it.
                indicationModifier
            }

            2 -> {
                composer.startReplaceableGroup(-102778667)
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder == empty) {
                    val scope = Effects.createCoroutineScope(composer)
                    val holder = CoroutineScopeHolder(scope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composer.endReplaceableGroup()
                val coroutineScope = (scopeHolder as CoroutineScopeHolder).coroutineScope
                var interactionHolder = ComposeUtil.endGroupStartAndRemember(composer, false, -492369756)
                if (interactionHolder == empty) {
                    // The interaction state starts as null and is created once per position, using
                    // the standard state policy.
                    interactionHolder = StateFactories.mutableStateOf(null, StatePolicy.standard)
                    composer.updateRememberedValue(interactionHolder)
                }
                composer.endReplaceableGroup()
                val interactionState = interactionHolder as MutableState<*>
                // rememberUpdatedState keeps the latest handler from captured visible to the
                // pointer handler, so changing captured does not rebuild the pointer input.
                val currentHandler = StateFactories.rememberUpdatedState(captured as Function1<*, *>, composer)
                val interactionSource = extra as MutableInteractionSource
                composer.startReplaceableGroup(511388516)
                val keysChanged = composer.changed(interactionState) or composer.changed(interactionSource)
                var effect = composer.rememberedValue()
                // The effect block is recreated when either the interaction state or the source
                // changes. The disposable effect itself is keyed on interactionSource.
                if (keysChanged || effect == empty) {
                    effect = DisposableEffectBlock(14, interactionState, interactionSource)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup()
                Effects.disposableEffect(interactionSource, effect as Function1<*, *>, composer)
                // The pointer handler receives the scope, the interaction state, the source and
                // the updated handler. The result is built on Modifier, not on the incoming
                // modifier, and uses interactionSource as its key.
                val result = PointerInput.pointerInput(
                    Modifier,
                    interactionSource,
                    PointerEventHandler(coroutineScope, interactionState, interactionSource, currentHandler, null)
                )
                composer.endReplaceableGroup()
                result
            }

            else -> {
                composer.startReplaceableGroup(759876635)
                val targetCalculation = captured as () -> Any?
                val springSpec = SelectionMagnifier.springSpec
                var targetHolder = ComposeUtil.startGroupsAndRemember(composer, -1589795249, -492369756)
                if (targetHolder == empty) {
                    // derivedStateOf wraps the target calculation from captured once per position,
                    // so the same derived state is reused on recomposition.
                    targetHolder = StateFactories.derivedStateOf(targetCalculation)
                    composer.updateRememberedValue(targetHolder)
                }
                composer.endReplaceableGroup()
                val target = targetHolder as State<*>
                composer.startReplaceableGroup(-492369756)
                var animatableHolder = composer.rememberedValue()
                if (animatableHolder == empty) {
                    // When the Animatable is first created, it starts at the target's current
                    // value, which must be an Offset. Its visibility threshold is built from
                    // SelectionMagnifier.threshold.
                    val packedTarget = (target.value as Offset).packedValue
                    val initialValue = Offset(packedTarget)
                    val converter = SelectionMagnifier.converter
                    val threshold = SelectionMagnifier.threshold
                    val visibilityThreshold = Offset(threshold)
                    animatableHolder = Animatable(initialValue, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(animatableHolder)
                }
                composer.endReplaceableGroup()
                val animatable = animatableHolder as Animatable
                // With Unit as its key, the effect is launched once for as long as this position
                // stays in composition. MagnifierUpdateBlock is given both the target state and
                // the animatable.
                Effects.launchedEffect(Unit, MagnifierUpdateBlock(target, animatable, null), composer)
                val animatedState = animatable.state
                composer.endReplaceableGroup()
                val platformMagnifier = extra as (Any?) -> Any?
                composer.startReplaceableGroup(1157296644)
                val stateChanged = composer.changed(animatedState)
                var center = composer.rememberedValue()
                if (stateChanged || center == empty) {
                    // StateValueLambda wraps the animatable's state and is rebuilt only when that
                    // state object changes.
                    center = StateValueLambda(animatedState, 7)
                    composer.updateRememberedValue(center)
                }
                composer.endReplaceableGroup()
                // extra receives the center lambda and must return a Modifier, which becomes this
                // branch's result.
                val result = platformMagnifier.invoke(center) as Modifier
                composer.endReplaceableGroup()
                result
            }
        }
    }
}
