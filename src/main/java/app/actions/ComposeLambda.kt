/*
 * Bundles many composable bodies into one two-argument function object, where value1, value2,
 * flags and kind decide what runs. invoke treats kind 2 as a measure step: it takes a
 * SubcomposeMeasureScope and Constraints and returns the MeasurePolicy's result. Every other kind
 * is a composition call that takes a Composer and a changed int, goes to render and returns Unit.
 * Kinds 2 and 1 work as a pair: kind 2 subcomposes a kind 1 instance, which hands the new
 * ConstraintsScope to the caller's content. The casts on value1 and value2 depend on kind, so a
 * value of the wrong type for its kind fails with ClassCastException.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import app.cards.CardCallbacks
import app.cards.CardContent
import app.cards.CardSection
import app.cards.SectionData
import app.common.ActionArea
import app.components.FormView
import app.components.HeaderView
import app.components.PageView
import app.data.CardData
import app.detail.DetailActions
import app.detail.DetailState
import app.dialogs.ActionDialog
import app.dialogs.DialogState
import app.flow.SharedState
import app.forms.FormContent
import app.forms.FormEvents
import app.forms.FormState
import app.home.HomeState
import app.layout.ConstraintsScope
import app.lazy.LazyStateHolder
import app.list.ListActions
import app.material.LocalThemeValues
import app.material.MaterialLambda
import app.material.NoticeData
import app.material.ProvideTextStyle
import app.material.SheetScopeHolder
import app.material.ThemeValues
import app.material.TypographySet
import app.model.EntryModel
import app.model.FormModel
import app.model.HeaderModel
import app.model.LabelModel
import app.model.PageModel
import app.model.ProfileModel
import app.pager.PageState
import app.pager.PagerActions
import app.profile.ProfileActions
import app.profile.ProfileCard
import app.runtime.RecomposableLambda
import app.saveable.HolderInits
import app.saveable.SaveableHolder
import app.screens.DetailContent
import app.screens.EntryContent
import app.screens.LabeledContent
import app.settings.PageSettings
import app.text.InlineContentChildren
import app.text.Placeholder
import app.ui.SheetContent
import kotlin.jvm.internal.Lambda

// Shared class for several two-argument composable lambdas; [kind] selects the body.
class ComposeLambda(
    val value1: Any?,
    val value2: Any?,
    val flags: Int,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Stores modifier as value1 and value2 as value2, the reverse of the argument order, so the
     * bodies that cast value1 to Modifier (kinds 0, 6, 20 and 22) find it there.
     */
    constructor(value2: Any?, modifier: Modifier, flags: Int, kind: Int) : this(modifier, value2, flags, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        2 -> {
            val measureScope = p1 as SubcomposeMeasureScope
            val constraints = p2 as Constraints
            // Pairs the measure scope with the incoming constraints; the pair reaches the content
            // lambda in value2 through the kind 1 wrapper below.
            val scope = ConstraintsScope(measureScope, constraints)
            // Subcomposes under the single slot id Unit, so each measure pass reuses the same
            // slot; the wrapper carries the content, the scope and these flags.
            val list = measureScope.subcompose(
                Unit,
                composableLambdaInstance(
                    -1945019079,
                    true,
                    ComposeLambda(value2 as (Any?, Any?, Any?) -> Any?, scope, flags, 1),
                ),
            )
            // Measures the measurables from that subcomposition with value1's MeasurePolicy and
            // the same constraints, and invoke returns that MeasureResult.
            with(value1 as MeasurePolicy) { measureScope.measure(list, constraints) }
        }
        else -> {
            render(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
    }

    /**
     * Branches that forward to a named composable pass updateChangedFlags(flags or 1), with the
     * lowest bit set first. Branches that test (changed and 11) == 2 jump to the group end when
     * the composer is skipping: changed 2 gives 2 and may skip, while changed 3 gives 3 and runs.
     */
    private fun render(composer: Composer, changed: Int) {
        // A kind with no branch of its own, such as a negative value or one above 28, falls to the
        // final ProfileActions branch; kind 2 never reaches render because invoke handles it.
        when (kind) {
            // Draws the DrawScope block from value2 inside a Canvas that uses the Modifier from
            // value1.
            0 -> Canvas(value1 as Modifier, value2 as DrawScope.() -> Unit, composer, updateChangedFlags(flags or 1))
            // Kind 1 is the wrapper that kind 2 subcomposes: value1 is the content and value2 is
            // the ConstraintsScope. The content's changed value is flags shr 6 and 112, so flags
            // 1024 gives 16.
            1 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (value1 as (Any?, Any?, Any?) -> Any?).invoke(value2 as ConstraintsScope, composer, flags shr 6 and 112)
            }
            3 -> ActionDialog(value1 as () -> Unit, value2 as DialogState, composer, updateChangedFlags(flags or 1))
            4 -> PagerActions(value1 as () -> Unit, value2 as PageState, composer, updateChangedFlags(flags or 1))
            5 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val state = value1 as LazyStateHolder
                // rememberSaveable and the registry read sit in their own replaceable group, which
                // has to stay balanced with the endReplaceableGroup that follows them.
                composer.startReplaceableGroup(15454635)
                // With no inputs, a key change never recreates the holder; it is kept across
                // recompositions and restored through the saver.
                val inputs = arrayOf<Any>()
                // The saver depends on SaveableHolder.saverInstance.kind: 11 picks
                // DialogState.Saver, and any other value picks SaveableHolder.Saver.
                val saver: Saver<*, *> = when (SaveableHolder.saverInstance.kind) {
                    11 -> DialogState.Saver
                    else -> SaveableHolder.Saver
                }
                val navController = rememberSaveable(inputs, saver, HolderInits.newHolder, composer, 4) as SaveableHolder
                // The current LocalSaveableStateRegistry, which may be null, is read on each
                // composition of this branch and stored on the holder.
                navController.parentRegistry = composer.consume(LocalSaveableStateRegistry) as SaveableStateRegistry?
                composer.endReplaceableGroup()
                // The holder is published before value2 runs, so the content sees this
                // composition's holder. Its changed value is flags shl 3 and 112 or 8; for
                // example, flags 2 gives 16 or 8 = 24.
                state.wrappedHolder.value = navController
                (value2 as (Any?, Any?, Any?) -> Any?).invoke(state, composer, flags shl 3 and 112 or 8)
            }
            6 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // A null value2 falls back to a Placeholder on value1's Modifier, which gets flags
                // shr 3 and 14 (16 gives 2). The two branches use different group keys, so
                // switching between them replaces the group instead of reusing its slots.
                val thunk = value2 as ((Composer, Int) -> Unit)?
                if (thunk == null) {
                    composer.startReplaceableGroup(1275643833)
                    Placeholder(value1 as Modifier, composer, flags shr 3 and 14)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1275643903)
                    thunk.invoke(composer, flags shr 6 and 14)
                    composer.endReplaceableGroup()
                }
            }
            7 -> InlineContentChildren(value1 as AnnotatedString, value2 as List<*>, composer, updateChangedFlags(flags or 1))
            8 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Provides value1's textStyle to a composable lambda remembered at this slot,
                // which wraps value2 in a kind 7 MaterialLambda; the fixed 48 is passed as the
                // changed value.
                ProvideTextStyle(
                    (value1 as TypographySet).textStyle,
                    composableLambda(composer, 181426554, true, MaterialLambda(value2 as (Any?, Any?) -> Any?, flags, 7)),
                    composer,
                    48,
                )
            }
            // Unwraps the scope from the SheetScopeHolder in value2 and passes it to value1's
            // content with flags shr 9 and 112.
            9 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (value1 as (Any?, Any?, Any?) -> Any?).invoke((value2 as SheetScopeHolder).scope, composer, flags shr 9 and 112)
            }
            10 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Makes value1 the current LocalThemeValues while value2 composes, with flags shr
                // 15 and 112 or 8 as its changed value.
                CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(LocalThemeValues provides (value1 as ThemeValues)),
                    value2 as (Any?, Any?) -> Any?,
                    composer,
                    flags shr 15 and 112 or 8,
                )
            }
            11 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (value1 as (Any?, Any?, Any?) -> Any?).invoke(value2 as NoticeData, composer, flags shr 3 and 112)
            }
            12 -> ProvideTextStyle(value1 as TextStyle, value2 as (Any?, Any?) -> Any?, composer, updateChangedFlags(flags or 1))
            13 -> {
                val values = value1 as Array<ProvidedValue<*>>
                // copyOf gives the provider a new array, so later writes to the array stored in
                // value1 do not reach it.
                CompositionLocalProvider(values.copyOf(), value2 as (Any?, Any?) -> Any?, composer, updateChangedFlags(flags or 1))
            }
            // Unlike the other forwarding kinds, this one sets the lowest bit after
            // updateChangedFlags rather than before.
            14 -> (value1 as RecomposableLambda).invoke(value2, composer, updateChangedFlags(flags) or 1)
            15 -> ProvideAndroidCompositionLocals(value1 as AndroidComposeView, value2 as (Any?, Any?) -> Any?, composer, updateChangedFlags(flags or 1))
            16 -> EntryContent(value1 as EntryModel, value2 as (Any?) -> Unit, composer, updateChangedFlags(flags or 1))
            17 -> CardContent(value1 as CardData, value2 as CardCallbacks, composer, updateChangedFlags(flags or 1))
            18 -> CardSection(value1 as SectionData, value2 as CardCallbacks, composer, updateChangedFlags(flags or 1))
            19 -> FormContent(value1 as FormState, value2 as FormEvents, composer, updateChangedFlags(flags or 1))
            20 -> HeaderView(value2 as HeaderModel, value1 as Modifier, composer, updateChangedFlags(flags or 1))
            21 -> FormView(value1 as FormModel, value2 as (Any?) -> Unit, composer, updateChangedFlags(flags or 1))
            22 -> ActionArea(value1 as Modifier, value2 as () -> Unit, composer, updateChangedFlags(flags or 1))
            23 -> ListActions(value1 as SharedState, value2 as () -> Unit, composer, updateChangedFlags(flags or 1))
            24 -> SheetContent(value1 as SharedState, value2 as SheetScopeHolder, composer, updateChangedFlags(flags or 1))
            25 -> DetailContent(value1 as DetailState, value2 as DetailActions, composer, updateChangedFlags(flags or 1))
            26 -> PageView(value1 as PageModel, value2 as PageSettings, composer, updateChangedFlags(flags or 1))
            27 -> ProfileCard(value1 as ProfileModel, value2 as Context, composer, updateChangedFlags(flags or 1))
            28 -> LabeledContent(value1 as String, value2 as LabelModel, composer, updateChangedFlags(flags or 1))
            else -> ProfileActions(value1 as HomeState, value2 as () -> Unit, composer, updateChangedFlags(flags or 1))
        }
    }
}
