/*
 * One-argument callback class whose behaviour is chosen by kind, using four untyped slots whose
 * meaning also depends on kind. Kinds 0 and 2 handle animation frames: kind 0 clamps a
 * ThresholdSpec, and kind 2 feeds scroll deltas. Kind 1 steps a set of animations from a frame
 * clock. Kinds 3 and 4 are disposable effects, 5 appends text ranges, 6 adds a route entry and 7
 * toggles a filter group. Kinds 8 and 9 fill a lazy column, and every other kind resolves a class
 * symbol. Helper methods repeat the kind switch, so each kind needs its own branch there too.
 */
package app.animation

import android.content.Context
import android.os.Bundle
import c6.ComposerHelpers
import d3.ComposerScope
import d3.ContentProvider
import d3.ViewHolderFactory
import digital.riag.appsolution.models.response.ScrollOrientation
import e1.EffectFactory
import e1.EffectHolder
import e1.EmptyEffectResult
import app.ui.AppHelpers
import app.shoppinglist.ui.ActionHandler
import app.shoppinglist.ui.FilterListConfig
import app.shoppinglist.ui.ItemsBuilder
import f5.RouteController
import f5.RouteDestination
import f5.RouteEntry
import app.content2.AccountLoggedInWidget
import app.content2.AccountLoggedOutWidget
import app.content2.ArticleItemWidget
import app.content2.CodeVoucherInput
import app.content2.ContentCardList
import app.content2.ContentContainer
import app.content2.ContentItem
import app.content2.ContentPageText
import app.content2.Headline
import app.content2.HorizontalArticleList
import app.content2.ImageSliderWidget
import app.content2.ListTitleWidget
import app.content2.LoggedInState
import app.content2.LoggedOutState
import app.content2.LoyaltyCardLoggedIn
import app.content2.LoyaltyCardLoggedOut
import app.content2.LoyaltyLoggedInHeader
import app.content2.LoyaltyLoggedOutHeader
import app.content2.MenuItemDefault
import app.content2.MenuItemDestructive
import app.content2.OfferBase
import app.content2.PrimaryButton
import app.content2.SecondaryButton
import app.content2.ServiceBanner
import app.content2.Spacer
import app.content2.VoucherList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import l1.ComposeState
import l1.DisposableResult
import l1.DisposableScope
import l1.NeverEqualMarker
import l1.SaverMarker
import l1.SaverMarker2
import l1.StateValue
import l1.ToggleFooter
import mobile.core.event.FilterCollector
import app.article2.ContentPageData
import app.article2.ContentPageSuccessScreenConfig
import app.article2.ItemRowContent
import app.article2.ListItemRenderer
import app.article2.SectionItemRenderer
import mj.ListOps
import nk.ClassSymbol
import nm.CoroutineOwner
import diagnostics.CollectionUtilsKt
import info.body.Voucher
import app.ui5.ComposeLambda
import app.ui5.ComposeSwitchLambda
import app.reflect3.SymbolResolver
import app.ui.content.ScrollConsumer
import app.saveable.SaveableRegistry
import app.saveable.SaveableRestorer
import v1.MutableStateRecord
import v1.SelectionSet
import we.ArticleGroup
import app.compose.lazy.LazyColumnScope
import app.compose.lazy.LazyItemsContent
import x2.SearchQuery
import app.ui.compose2.ComposableHolder
import app.ui.compose2.VoucherItemContent

/**
 * first through fourth hold different types per kind and are cast at first use. Passing the wrong
 * type for a kind fails with a ClassCastException only when the branch runs.
 */
class StateLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Always builds kind 6 and reorders the arguments so that the flag lands in fourth, where the
     * kind-6 branch reads it.
     */
    constructor(fourth: Ref.BooleanRef, first: RouteController, second: RouteDestination, third: Bundle?) : this(first, second, third, fourth, 6)

    /**
     * Kinds outside 0 to 9 fall through to the symbol-resolving else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            onAnimationFrame(p1 as AnimationFrameScope)
            Unit
        }
        1 -> {
            val frameTimeNanos = (p1 as Number).toLong()
            // If the first slot holds a play-time state, its value replaces the frame time as the
            // clock. Otherwise the frame time is used directly.
            val playTimeState = (this.first as ComposeState<*>).value as StateValue<*>?
            val playTime = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTimeNanos
            val transition = this.second as AnimationScopeState
            val scaleRef = this.third as Ref.FloatRef
            val coroutineScope = this.fourth as CoroutineOwner
            val animations = transition.animations
            // The clock restarts on the first frame, when startTimeNanos is still MIN_VALUE, and
            // whenever the duration scale from the coroutine context differs from the cached one.
            // Every item is then flagged to take a fresh start offset.
            if (transition.startTimeNanos == Long.MIN_VALUE || scaleRef.element != AppHelpers.durationScale(coroutineScope.coroutineContext)) {
                transition.startTimeNanos = frameTimeNanos
                val size = animations.size
                if (size > 0) {
                    val content = animations.content
                    var i = 0
                    do {
                        (content[i] as AnimationItem).needsStart = true
                        i += 1
                    } while (i < size)
                }
                scaleRef.element = AppHelpers.durationScale(coroutineScope.coroutineContext)
            }
            val scale = scaleRef.element
            // With a zero scale, each item jumps straight to its animation's target value and
            // stays flagged for restart. runningState is left untouched in this case.
            if (scale == 0.0f) {
                val size = animations.size
                if (size > 0) {
                    val content = animations.content
                    var i = 0
                    do {
                        val item = content[i] as AnimationItem
                        val target = item.animation.targetValue
                        item.valueState.value = target
                        item.needsStart = true
                        i += 1
                    } while (i < size)
                }
            } else {
                // Elapsed play time is divided by the scale. For example, 200,000,000 ns since
                // start at scale 2.0 gives 100,000,000 ns of animation time, so a larger scale
                // slows playback.
                val playTimeNanos = ((playTime - transition.startTimeNanos) / scale).toLong()
                val size = animations.size
                var allFinished = true
                if (size > 0) {
                    val content = animations.content
                    var i = 0
                    do {
                        val item = content[i] as AnimationItem
                        // Finished items are not sampled again. A freshly flagged item records the
                        // current play time as its offset, so its own elapsed time starts at 0
                        // even if the item joined late.
                        if (!item.isFinished) {
                            item.tracker.pendingState.value = false
                            if (item.needsStart) {
                                item.needsStart = false
                                item.startOffsetNanos = playTimeNanos
                            }
                            val elapsedNanos = playTimeNanos - item.startOffsetNanos
                            val frameValue = item.animation.valueAt(elapsedNanos)
                            item.valueState.value = frameValue
                            item.isFinished = item.animation.isFinishedAt(elapsedNanos)
                        }
                        // Every unfinished item, whether it was sampled on this frame or not,
                        // keeps the transition running.
                        if (!item.isFinished) allFinished = false
                        i += 1
                    } while (i < size)
                }
                // runningState stays true while at least one item is unfinished. With no items,
                // allFinished stays true and running becomes false.
                transition.runningState.value = !allFinished
            }
            Unit
        }
        2 -> {
            onAnimationFrame(p1 as AnimationFrameScope)
            Unit
        }
        3 -> disposableEffect(p1 as DisposableScope)
        4 -> disposableEffect(p1 as DisposableScope)
        5 -> {
            // Receives [start, end] and appends the piece that the second slot's function returns
            // for the query text and that range. It then records, under key end, the accumulated
            // text length. For example, prior text of 4 chars plus a 3-char piece stores end -> 7.
            // The branch result is the map's previous value for end.
            val range = p1 as List<*>
            val start = (range[0] as Number).toInt()
            val end = (range[1] as Number).toInt()
            val textRef = this.first as Ref.ObjectRef<String?>
            textRef.element = textRef.element + ((this.second as (Any?, Int, Int) -> Any?).invoke((this.third as SearchQuery).text, start, end) as String)
            (this.fourth as MutableMap<Int, Int>).put(end, (textRef.element as String).length)
        }
        6 -> {
            // The shared flag is set before the entry is added, so the caller can tell that this
            // callback ran. The destination and arguments come from the constructor, and an empty
            // list is passed as the last argument.
            val entry = p1 as RouteEntry
            (this.fourth as Ref.BooleanRef).element = true
            (this.first as RouteController).addEntry(this.second as RouteDestination, this.third as Bundle?, entry, emptyList())
            Unit
        }
        7 -> {
            val checked = p1 as Boolean
            val selected = this.first as SelectionSet
            val group = this.second as ArticleGroup
            val config = this.third as FilterListConfig
            val toggled = this.fourth as ComposeState<Any?>
            // Checked adds the group id to the selection and unchecked removes it. The config
            // callback then receives the same state and id, and the boolean in the fourth slot is
            // inverted, so its observers see a change on every toggle.
            if (checked) selected.add(group.id) else selected.remove(group.id)
            config.onToggle.invoke(checked, group.id)
            toggled.value = !(toggled.value as Boolean)
            Unit
        }
        8 -> {
            lazyColumnContent(p1 as LazyColumnScope)
            Unit
        }
        9 -> {
            lazyColumnContent(p1 as LazyColumnScope)
            Unit
        }
        else -> {
            // The symbol is optional. A null symbol is skipped, and this branch always returns
            // null.
            val symbol = this.first as ClassSymbol?
            if (symbol != null) {
                SymbolResolver.resolve(symbol)
            }
            null
        }
    }

    /**
     * Kind 0 takes the clamping path. Every other kind, in practice 2, takes the
     * scroll-consumption path.
     */
    fun onAnimationFrame(scope: AnimationFrameScope) {
        when (kind) {
            0 -> {
                val animatable = this.first as ThresholdSpec
                // The frame is copied into the spec's internal state before clamping, so the spec
                // already holds the unclamped frame when the check runs.
                AppHelpers.syncState(scope, animatable.internalState)
                val valueState = scope.valueState
                val clamped = ThresholdSpec.clamp(animatable, valueState.value)
                // When clamping changes the frame value, the clamped value goes to both the spec
                // and the snapshot target. The callback still runs, then the animation is
                // cancelled and the fourth slot's flag is set, which animateSuspendAction turns
                // into end reason 1.
                if (clamped != valueState.value) {
                    animatable.internalState.valueState.value = clamped
                    (this.second as AnimationTarget).valueState.value = clamped
                    val block = this.third as ((ThresholdSpec) -> Unit)?
                    block?.invoke(animatable)
                    scope.cancelAnimation()
                    (this.fourth as Ref.BooleanRef).element = true
                } else {
                    // Frames inside the bounds just report the spec to the optional callback
                    // without stopping.
                    val block = this.third as ((ThresholdSpec) -> Unit)?
                    block?.invoke(animatable)
                }
            }
            else -> {
                // The first slot holds the last value already dispatched, so only the change since
                // then is offered to the consumer. For example, last 10f and frame value 25f give
                // a delta of 15f. If the consumer takes 12f, the 3f shortfall exceeds 0.5f and the
                // animation stops.
                val valueState = scope.valueState
                val currentValue = (valueState.value as Number).toFloat()
                val lastValue = this.first as Ref.FloatRef
                val delta = currentValue - lastValue.element
                val consumed = (this.second as ScrollConsumer).consume(delta)
                // lastValue and the velocity in the third slot are updated before the cancel
                // check, so the caller reads the final frame's position and velocity even after a
                // stop.
                lastValue.element = (valueState.value as Number).toFloat()
                (this.third as Ref.FloatRef).element = (scope.velocity() as Number).toFloat()
                // stop once the scroll no longer consumes the whole step
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
            }
        }
    }

    /**
     * Kind 8 builds collapsible article-group sections. Every other kind, in practice 9, builds a
     * content page with one lazy entry per content item.
     */
    fun lazyColumnContent(scope: LazyColumnScope) {
        when (kind) {
            8 -> {
                val synthetic = this.first as List<ArticleGroup>
                val groups = this.second as List<*>
                val config = this.third as FilterListConfig
                val selected = this.fourth as SelectionSet
                for (group in synthetic) {
                    val groupId = group.id
                    // Each group gets a header from ComposeSwitchLambda, followed by its arranged
                    // item list.
                    val vouchers = ListOps.arrange(androidx.compose.ui.platform.h0_2(1, groups, groupId), group.items)
                    LazyColumnScope.addHeader(scope, ComposerHelpers.composableLambda(ComposeSwitchLambda(group, 5), -1885418013, true))
                    // Collapsible groups with more than five items show only the first five
                    // arranged items, unless their id is in the selection. A ToggleFooter row
                    // follows. For example, with 8 items, an unselected group shows 5 rows plus
                    // the footer, and after selection it shows 8. Other groups list every arranged
                    // item with the secondary key and get no footer.
                    if (config.collapsible && group.items.size > 5) {
                        val visible = if (selected.contains(groupId)) {
                            vouchers
                        } else {
                            ListOps.takeFirst(vouchers, 5)
                        }
                        val key = ActionHandler.primary
                        val count = visible.size
                        // The count given to addItems comes from the same list that the
                        // FilterCollector keys and the ItemsBuilder rows read, which keeps keys
                        // and content aligned.
                        val callback = FilterCollector(2, visible, key)
                        val child = ComposerHelpers.composableLambda(ItemsBuilder(visible, config, group, 0), -632812321, true)
                        (scope as LazyItemsContent).addItems(count, null, callback, child)
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ToggleFooter(selected, group, config, 1), -1961510021, true), 3)
                    } else {
                        val key2 = ActionHandler.secondary
                        val count2 = vouchers.size
                        val callback2 = FilterCollector(3, vouchers, key2)
                        val child2 = ComposerHelpers.composableLambda(ItemsBuilder(vouchers, config, group, 1), -632812321, true)
                        (scope as LazyItemsContent).addItems(count2, null, callback2, child2)
                    }
                }
            }
            else -> {
                // Each content item becomes at most one lazy entry chosen by its type. The first
                // matching type check wins, and items of none of these types add nothing.
                val list = (this.first as ContentPageData).items as Iterable<ContentItem>
                val config = this.second as ContentPageSuccessScreenConfig
                val context = this.third as Context
                val set = this.fourth as SelectionSet
                for (item in list) {
                    // Horizontal card lists use ListItemRenderer, while any other orientation uses
                    // SectionItemRenderer with the screen config.
                    if (item is ContentCardList) {
                        val cardList = item
                        when (cardList.orientation) {
                            ScrollOrientation.HORIZONTAL -> {
                                LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(cardList, 7), 127154679, true), 3)
                            }
                            else -> {
                                LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(SectionItemRenderer(config, cardList), 726007438, true), 3)
                            }
                        }
                    } else if (item is Headline) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 14), -1130378583, true), 3)
                    } else if (item is ImageSliderWidget) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 15), -1361641302, true), 3)
                    } else if (item is ContentPageText) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 16), -1592904021, true), 3)
                    } else if (item is HorizontalArticleList) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(SectionItemRenderer(4, item, config), -1824166740, true), 3)
                    } else if (item is ArticleItemWidget) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ItemRowContent(item, config, context, 1), -2055429459, true), 3)
                    } else if (item is PrimaryButton) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 17), 2008275118, true), 3)
                    } else if (item is SecondaryButton) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 18), 1777012399, true), 3)
                    } else if (item is MenuItemDefault) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 0), 1545749680, true), 3)
                    } else if (item is MenuItemDestructive) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(SectionItemRenderer(0, item, config), 1314486961, true), 3)
                    } else if (item is AccountLoggedInWidget) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 1), -1708437463, true), 3)
                    } else if (item is AccountLoggedOutWidget) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 2), -1939700182, true), 3)
                    } else if (item is Spacer) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 3), 2124004395, true), 3)
                    } else if (item is LoyaltyCardLoggedIn) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 4), 1892741676, true), 3)
                    } else if (item is LoyaltyCardLoggedOut) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 5), 1661478957, true), 3)
                    } else if (item is ListTitleWidget) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 6), 1430216238, true), 3)
                    } else if (item is VoucherList) {
                        val voucherList = item
                        // A horizontal voucher list becomes one row. A vertical one adds a
                        // ComposeLambda row bound to the list and selection, plus one row per
                        // filtered voucher. Any other orientation adds nothing.
                        when (voucherList.orientation) {
                            ScrollOrientation.HORIZONTAL -> {
                                LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ItemRowContent(voucherList, config, context, 0), -2034225625, true), 3)
                            }
                            ScrollOrientation.VERTICAL -> {
                                LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ComposeLambda(7, voucherList, set), -2116742064, true), 3)
                                val voucherIter = voucherList.vouchers as Iterable<Voucher>
                                // keep vouchers sharing a category with the selection, or all when nothing is selected
                                val filteredList = ArrayList<Voucher>()
                                for (voucher in voucherIter) {
                                    val voucherCategories = voucher.categories
                                    // An empty selection keeps every voucher. Otherwise a voucher
                                    // needs at least one category in the selection, so vouchers
                                    // without categories are dropped. For example, with selection
                                    // {a}, categories [b, a] are kept and [] is dropped.
                                    if (!set.isEmpty()) {
                                        val isEmpty = voucherCategories.isEmpty()
                                        val isMatch = if (!isEmpty) {
                                            var any = false
                                            for (category in voucherCategories) {
                                                if (set.contains(category)) {
                                                    any = true
                                                    break
                                                }
                                            }
                                            any
                                        } else false
                                        if (!isMatch) continue
                                    }
                                    filteredList.add(voucher)
                                }
                                // Each row receives its index and the whole filtered list. The
                                // check throws if the index ever wraps to a negative value.
                                var idx = 0
                                for (voucher2 in filteredList) {
                                    if (idx < 0) CollectionUtilsKt.throwIndexOverflow()
                                    LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(VoucherItemContent(voucher2, config, context, idx, filteredList, 1), -2128606201, true), 3)
                                    idx++
                                }
                            }
                            else -> {}
                        }
                    } else if (item is CodeVoucherInput) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(SectionItemRenderer(1, item, config), 967690800, true), 3)
                    } else if (item is LoggedInState) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 8), 736428081, true), 3)
                    } else if (item is LoggedOutState) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 9), 505165362, true), 3)
                    } else if (item is LoyaltyLoggedInHeader) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 10), -287647160, true), 3)
                    } else if (item is LoyaltyLoggedOutHeader) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 11), -518909879, true), 3)
                    } else if (item is ContentContainer) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 12), -750172598, true), 3)
                    } else if (item is ServiceBanner) {
                        // Service banners are added as headers rather than as ordinary items.
                        LazyColumnScope.addHeader(scope, ComposerHelpers.composableLambda(SectionItemRenderer(2, item, config), -1403794354, true))
                    } else if (item is OfferBase) {
                        LazyColumnScope.addItem(scope, null, ComposerHelpers.composableLambda(ListItemRenderer(item, 13), -1212698036, true), 3)
                    }
                }
            }
        }
    }

    /**
     * Kind 3 starts an effect session. Every other kind, in practice 4, registers a value with a
     * saveable registry.
     */
    fun disposableEffect(scope: DisposableScope): DisposableResult = when (this.kind) {
        3 -> {
            val localizationViewModel = this.first as ComposerScope?
            if (localizationViewModel != null) {
                val effectHolder = this.second as EffectHolder
                if (effectHolder.isActive()) {
                    effectHolder.session = EffectFactory.startSession(localizationViewModel, this.third as ContentProvider, effectHolder.processor, this.fourth as ViewHolderFactory, effectHolder.valueCallback, effectHolder.actionCallback)
                }
            }
            EmptyEffectResult()
        }
        else -> {
            val registry = this.first as SaveableRegistry
            val key = this.second as String
            // The restorer yields the current value from the two states. That value is checked for
            // savability before registering, so an unsaveable value fails here with an explanatory
            // message.
            val restorer = SaveableRestorer(this.third as StateValue<*>, this.fourth as StateValue<*>, registry)
            val value = restorer.invoke()
            if (value != null && !registry.canSave(value)) {
                // Values that are MutableStateRecords get a more specific message. If their policy
                // is none of the three known markers, the message asks for a custom Saver for the
                // custom policy; otherwise it names the contained value.
                val message = if (value is MutableStateRecord) {
                    val policy = value.policy()
                    if (policy !== NeverEqualMarker && policy !== SaverMarker && policy !== SaverMarker2) {
                        "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                    } else {
                        "MutableState containing " + value.value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                    }
                } else {
                    value.toString() + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                }
                throw IllegalArgumentException(message)
            }
            // The registration handle returned by the registry is wrapped as this effect's
            // DisposableResult.
            val modifierScope = registry.register(key, restorer)
            ComposableHolder(modifierScope, 3)
        }
    }
}
