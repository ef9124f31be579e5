/*
 * Combines two roles, selected by kind. Kinds 0 and 1 turn a two-float call into a coroutine
 * launched in the owner scope, against a ScrollState or an AnimationController, and report true.
 * Kind 2 emits a column of rows that lays out a list's cards as a grid. Any other kind emits a
 * single card with an animated points value and a visibility tracker. invoke converts the untyped
 * arguments and dispatches to scrollBy or content, which cast owner and payload to the types each
 * kind expects.
 */
package app.actions

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.compose2.AnimationController
import app.ui.compose2.FloatStepCoroutine
import app.ui3.ArticleContentKt
import app.ui4.ComposeUtil
import cards.ContentCardItemEffect
import cards.CountInitializer
import app.content3.DefaultStateFactory
import cards.VisibilityTracker
import app.ui5.ComposeLambda
import composition.NodeOutlines
import app.content2.CardLayout
import content.ContentCardItem
import app.content2.ContentCardList
import effects.CompositionEffects
import helpers.ComposerHelpers
import kotlinx.coroutines.CoroutineScope
import layouts.ColumnLayout
import layouts.RowLayout
import listeners.AnimationFinishedLambda
import motion.AnimationDefaults
import motion.AnimationSpecs
import motion.Easings
import app.ui.helpers.ComposeUtils
import saveable.SaveableStates
import state.StateInitLambda
import theme.ThemeDefaults
import app.ui.AppHelpers

/**
 * Merged two-argument lambda: scroll-by actions (kinds 0 and 1) and composable
 * content for a card grid (kind 2) or an animated points card (other kinds).
 */
class PageGridLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val horizontal: Boolean,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : (Any?, Any?) -> Any {

  /**
   * Used for the content kinds, with the modifier as payload. content casts owner to
   * ContentCardList for kind 2 and to ContentCardItem for every other kind.
   */
  constructor(owner: Any?, modifier: Modifier, horizontal: Boolean, kind: Int) :
      this(kind, horizontal, owner, modifier)

  /**
   * Kind 0: scrollBy launches a PageDragCoroutine on scope against state.
   */
  constructor(scope: CoroutineScope, horizontal: Boolean, state: ScrollState) :
      this(0, horizontal, scope, state)

  /**
   * Kind 1: scrollBy launches a FloatStepCoroutine on scope that is given controller.
   */
  constructor(horizontal: Boolean, scope: CoroutineScope, controller: AnimationController) :
      this(1, horizontal, scope, controller)

  /**
   * Returns true once the launch call returns, without waiting for the coroutine; it never returns
   * false.
   */
  fun scrollBy(p1: Float, p2: Float): Boolean = when (kind) {
    // PageDragCoroutine receives the two floats swapped, p2 before p1.
    0 -> ComposeUtil.launchScope(
        owner as CoroutineScope,
        context = null,
        start = 0,
        block = PageDragCoroutine(horizontal, payload as ScrollState, p2, p1, null),
        launchMode = 3,
    ).let { true }
    else -> {
      val animationController = payload as AnimationController
      // Only one axis is forwarded. For scrollBy(3f, 7f) a horizontal instance passes 7f and a
      // vertical one 3f. Every kind other than 0 takes this branch.
      val coordinate = if (horizontal) p2 else p1
      ComposeUtil.launchScope(
          owner as CoroutineScope,
          null,
          0,
          FloatStepCoroutine(animationController, coordinate, null),
          3,
      ).let { true }
    }
  }

  fun content(composer: Composer, changed: Int) {
    when (kind) {
      2 -> {
        // Changed values such as 2 or 6 (6 and 11 = 2) let a skipping composer drop the whole
        // grid. A value of 3 (3 and 11 = 3) forces it to recompose.
        if ((changed and 11) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val contentCardList = owner as ContentCardList
        // Spacing is computed once from the column count and passed to every card renderer below.
        val spacing = ComposeUtil.measureSpacing(true, contentCardList.columnCount, ThemeDefaults.gridSpacing, composer, 8)
        val modifier = payload as Modifier
        val columnArrangement = Arrangement.spacedBy(ThemeDefaults.gridSpacing)
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = ColumnLayout.measurePolicy(columnArrangement, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val compositionLocalScope = composer.currentCompositionLocalMap
        val materialize = ComposeUiNode.Constructor
        val applier = androidx.compose.ui.layout.a_2.m(modifier)
        // The applier is checked once and the result reused for every row node.
        val validApplier = composer.applier is Applier<*>
        if (!validApplier) {
          ComposerHelpers.invalidApplier()
        }
        composer.startReusableNode()
        // The column node is created only while inserting; on recomposition the existing node is
        // reused and then receives the measure policy and composition locals.
        if (composer.inserting) composer.createNode(materialize) else composer.useNode()
        ComposeUtils.updateComposer(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeUtils.updateComposer(composer, compositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is written only on insertion or when it differs from the
        // remembered one, so an unchanged hash is not written again.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
          NodeOutlines.reconcileKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        NodeOutlines.setNodeInit(composer, applier, composer, 0, 2058660585)
        // Items are split into rows of columnCount, and the last row may be shorter: 7 items with
        // columnCount 3 give rows of 3, 3 and 1. chunked throws IllegalArgumentException when
        // columnCount is zero or negative, and an empty item list yields no rows.
        val rows = contentCardList.items.chunked(contentCardList.columnCount)
        composer.startReplaceableGroup(-382880305)
        for (row in rows) {
          val rowArrangement = Arrangement.spacedBy(ThemeDefaults.gridSpacing)
          composer.startReplaceableGroup(693286680)
          // Rows carry a bare Modifier; only the column receives the payload modifier.
          val rowModifier: Modifier = Modifier
          val rowPolicy = RowLayout.measurePolicy(rowArrangement, Alignment.Top, composer)
          composer.startReplaceableGroup(-1323940314)
          val rowKey = composer.compoundKeyHash
          val rowLocals = composer.currentCompositionLocalMap
          val rowMaterialize = ComposeUiNode.Constructor
          val rowMeasure = androidx.compose.ui.layout.a_2.m(rowModifier)
          if (!validApplier) {
            ComposerHelpers.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) composer.createNode(rowMaterialize) else composer.useNode()
          ComposeUtils.updateComposer(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
          ComposeUtils.updateComposer(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
          val rowSet = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != rowKey) {
            NodeOutlines.reconcileKey(rowKey, composer, rowKey, rowSet)
          }
          NodeOutlines.setNodeInit(composer, rowMeasure, composer, 0, 2058660585)
          composer.startReplaceableGroup(524247574)
          // horizontal is checked first, so it forces renderCardItem whatever cardLayout is.
          // Otherwise ROUND selects renderRound, and every other layout uses renderDefaultCard,
          // which also gets showSubtitle. Each branch has its own group key, so switching branches
          // replaces the card's slots rather than reusing them.
          for (item in row) {
            if (horizontal) {
              composer.startReplaceableGroup(-1160451014)
              AppHelpers.renderCardItem(null, item, spacing, composer, 0, 1)
              composer.endReplaceableGroup()
            } else if (contentCardList.cardLayout == CardLayout.ROUND) {
              composer.startReplaceableGroup(-1160450729)
              ComposeUtil.renderRound(null, item, spacing, composer, 0, 1)
              composer.endReplaceableGroup()
            } else {
              composer.startReplaceableGroup(-1160450502)
              ArticleContentKt.renderDefaultCard(null, item, spacing, contentCardList.showSubtitle, contentCardList.cardLayout, composer, 0, 1)
              composer.endReplaceableGroup()
            }
          }
          NodeOutlines.endNode(composer, false, false, true, false)
          composer.endReplaceableGroup()
        }
        NodeOutlines.endNode(composer, false, false, true, false)
        composer.endReplaceableGroup()
      }
      else -> {
        if ((changed and 11) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val config: Configuration = composer.consume(LocalConfiguration)
        val cardItem = owner as ContentCardItem
        // itemCount is created through StateInitLambda with kind 2 and the horizontal flag, and it
        // feeds both the state initializer and the finished listener below.
        val itemCount = SaveableStates.rememberSaveable(arrayOf<Any?>(), null, StateInitLambda(cardItem, 2, horizontal), composer, 6) as MutableIntState
        val inputs = arrayOf<Any?>()
        composer.startReplaceableGroup(617287143)
        val itemCountChanged = composer.changed(itemCount)
        var stateFactory = composer.rememberedValue()
        // The initializer is rebuilt only when itemCount changes or nothing is remembered yet, so
        // CountInitializer always wraps the current itemCount.
        if (itemCountChanged || stateFactory == Composer.Empty) {
          stateFactory = CountInitializer(itemCount, 0)
          composer.updateRememberedValue(stateFactory)
        }
        val stateInit = stateFactory as () -> Any?
        composer.endReplaceableGroup()
        val state = SaveableStates.rememberSaveable(inputs, null, stateInit, composer, 6) as MutableIntState
        val visible = SaveableStates.rememberSaveable(arrayOf<Any?>(), null, DefaultStateFactory.initialVisibility, composer, 6) as MutableState<Boolean>
        val scope = SaveableStates.rememberSaveable(arrayOf<Any?>(), null, DefaultStateFactory.initialProgress, composer, 6) as MutableIntState

        // The effect receives the card item together with the scope and state holders;
        // visible.value and cardItem.points are passed as its keys.
        CompositionEffects.launchEffect(visible.value, cardItem.points, ContentCardItemEffect(cardItem, scope, state, null), composer)

        // The int animation targets the current value of state, using a spec built from 2000, 0
        // and linear easing.
        val animatedPointsKey = state.intValue
        val animationSpec = AppHelpers.tweenSpec(2000, 0, Easings.linear, 2)
        composer.startReplaceableGroup(617287771)
        // The non-short-circuit or runs both changed calls on every composition, so the remembered
        // slots stay aligned. The listener is rebuilt when either holder changes.
        val annotator = composer.changed(itemCount) or composer.changed(state)
        var scrollCallback = composer.rememberedValue()
        if (annotator || scrollCallback == Composer.Empty) {
          scrollCallback = AnimationFinishedLambda(state, itemCount, 1)
          composer.updateRememberedValue(scrollCallback)
        }
        val finishedListener = scrollCallback as (Any?) -> Any?
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(428074472)
        // The card content receives animatedValue through ComposeLambda, not the raw state.
        val animatedValue = AnimationSpecs.animateInt(animatedPointsKey, AnimationDefaults.zeroFloat, animationSpec, null, "IntAnimation", finishedListener, composer, 0, 8)
        composer.endReplaceableGroup()
        val sizedModifier = androidx.compose.foundation.layout.c_2.e(payload as Modifier, 1.0f)
        // The tracker gets the current configuration and the same visible holder that keys the
        // effect above.
        val geometryTracker = VisibilityTracker(config, visible, 0)
        val layoutModifier = androidx.compose.ui.layout.a_2.n(sizedModifier, geometryTracker)
        androidx.compose.foundation.layout.a_2.a(
            layoutModifier,
            null,
            false,
            ComposerHelpers.composableLambda(composer, 940397191, ComposeLambda(8, cardItem, animatedValue)),
            composer,
            3072,
            6,
        )
      }
    }
  }

  /**
   * Kinds 0 and 1 return scrollBy's Boolean, and every other kind returns Unit after composing.
   * Numbers of any type are converted, so invoke(1, 2.5) scrolls with 1f and 2.5f.
   */
  override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
    0 -> scrollBy((p1 as Number).toFloat(), (p2 as Number).toFloat())
    1 -> scrollBy((p1 as Number).toFloat(), (p2 as Number).toFloat())
    2 -> {
      content(p1 as Composer, (p2 as Number).toInt())
      Unit
    }
    else -> {
      content(p1 as Composer, (p2 as Number).toInt())
      Unit
    }
  }
}
