/*
 * Collects a flow with one shared implementation that switches on kind for every emitted value and
 * casts source and scope to the types that branch needs. Depending on kind, a value updates an
 * animation spec or launches a load, drives interaction bookkeeping and layer fades on a coroutine
 * scope, forwards or wraps values for a downstream collector, or rewrites view model state. The
 * dispatcher keeps no fields beyond its constructor arguments, so state that lasts between
 * emissions, such as the start flag or a layer's interaction list, lives in the objects passed as
 * source or scope. Pairing a kind with source or scope objects of other types raises a cast
 * exception inside emit.
 */
package app.pipeline

import app.animation.AnimationTiming
import app.animation.Easings
import app.animation.ThresholdSpec
import app.article2.MainViewModel
import app.article2.Success
import app.articles.ArticleListViewModel
import app.content2.ArticleItemWidget
import app.content2.ContentPage
import app.content2.HorizontalArticleList
import app.context.FlowContext
import app.error.AppException
import app.error.CauseException
import app.events.FlowEvent
import app.events.FlowHandler
import app.geometry.StateSample
import app.indication.InteractionSource
import app.indication.LayerAnimations
import app.indication.LayerFadeIn
import app.indication.LayerFadeOut
import app.interaction.DragCancel
import app.interaction.DragStart
import app.interaction.DragStop
import app.interaction.InteractionCancel
import app.interaction.InteractionEnter
import app.interaction.InteractionEvent
import app.interaction.InteractionExit
import app.interaction.InteractionFocus
import app.interaction.InteractionStart
import app.interaction.InteractionStop
import app.interaction.InteractionUnfocus
import app.measure.isDuration
import app.paging.PagingState
import app.resources.ResourceName
import app.result.ResultFailure
import app.result.ResultSuccess
import app.result.ResultValue
import app.session.ContextHolder
import app.session.FlowKeys
import app.session.FlowPayload
import app.shoppinglist.db.ShoppingListItem
import app.search.ErrorState
import app.status.StatusViewModel
import app.sync.SyncSource
import app.targets.HandlerTarget
import app.vouchers.AppInfoHolder
import app.vouchers.VoucherList
import info.body.Article
import info.body.StatusInfo
import info.body.Voucher2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * Flow collector whose behavior on each emitted value is selected by [kind].
 *
 * Kinds:
 *   0 - updates a [ThresholdSpec] with each [StateSample], launching [LoadArticleBlock] when both ends are set and differ
 *   1 - routes interaction events to an [InteractionSource] and its layer
 *   2 - passes each [FlowEvent] to a [FlowHandler]
 *   3 - emits a [FlowPayload] read from each [FlowContext]
 *   4 - merges loaded results into the article list state
 *   5 - reads the status on success, builds an [ErrorState] on failure
 *   6 - emits the value stored under the sync source's name
 *   7 - applies shopping list quantities to the articles of a content page
 *   8 - marks vouchers as available from a count map
 *   9 - runs an action on each value, then forwards it downstream
 *   other - emits [SharingCommand.START] once the count becomes positive
 */
class FlowDispatcher(val kind: Int, val source: Any?, val scope: Any?) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] to the downstream collector the first time [count] is positive. */
    suspend fun emitStartOnce(count: Int) {
        // Source must be a Ref.BooleanRef shared across emissions, and scope the downstream
        // collector. Once the flag is set, later counts emit nothing, and counts of zero or below
        // never emit. For example, counts 0, 2 and 3 produce exactly one START, on 2.
        if (count > 0 && !(source as Ref.BooleanRef).element) {
            // The flag is set before the suspending emit, so START is not sent a second time even
            // if that downstream emit throws.
            source.element = true
            (scope as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }

    override suspend fun emit(value: Any?) {
        // Kinds 0 through 9 have their own branches. Any other kind treats each emitted value as a
        // Number count.
        when (kind) {
            0 -> {
                val state = value as StateSample
                val src = source as ThresholdSpec
                // A launch happens only when both the spec's current sample and the new one are
                // durations with different end points, and then update is skipped here. For
                // example, a current sample ending at 300 and a new one ending at 500 launch
                // LoadArticleBlock, while equal ends or any non-duration sample go straight to
                // update.
                if (src.current.isDuration() && state.isDuration() && src.current.durationEnd() != state.durationEnd()) {
                    (scope as CoroutineScope).launch(block = LoadArticleBlock(src, state, null))
                } else {
                    src.update(state)
                }
            }

            1 -> {
                val event = value as InteractionEvent
                val router = source as InteractionSource
                // Start, stop and cancel go to the router's own bookkeeping, keyed by the start
                // event. All other events change the layer's interaction list and may trigger a
                // fade.
                when (event) {
                    is InteractionStart -> router.addStart(event, scope as CoroutineScope)
                    is InteractionStop -> router.removeStart(event.start)
                    is InteractionCancel -> router.removeStart(event.start)
                    else -> {
                        val coroutineScope = scope as CoroutineScope
                        val layer = router.layer
                        val isEnter = event is InteractionEnter
                        // Exit, unfocus, stop and cancel remove the enter, focus or start object
                        // they carry, so removal depends on that object having been added before.
                        // An event type that is not listed returns without touching the layer.
                        when (event) {
                            is InteractionEnter -> layer.interactions.add(event)
                            is InteractionExit -> layer.interactions.remove(event.enter)
                            is InteractionFocus -> layer.interactions.add(event)
                            is InteractionUnfocus -> layer.interactions.remove(event.focus)
                            is DragStart -> layer.interactions.add(event)
                            is DragStop -> layer.interactions.remove(event.start)
                            is DragCancel -> layer.interactions.remove(event.start)
                            else -> return
                        }
                        // The last list entry counts as the newest interaction, and an animation
                        // starts only when it differs from layer.current. For example, with
                        // [enter, focus] showing focus, exiting the enter leaves focus newest and
                        // launches nothing.
                        val newest = layer.interactions.lastOrNull()
                        if (layer.current != newest) {
                            if (newest != null) {
                                // The target alpha follows the incoming event, the timing follows the newest interaction.
                                val alpha = if (isEnter) layer.alpha.value.enterAlpha
                                else if (event is InteractionFocus) layer.alpha.value.focusAlpha
                                else if (event is DragStart) layer.alpha.value.dragAlpha
                                else 0f
                                // An incoming removal that uncovers an older interaction, such as
                                // exiting the top enter over a focus, gets alpha 0f. A newest
                                // focus or drag start uses AnimationTiming(45, Easings.DEFAULT,
                                // 2), and an enter or anything else uses the default spec.
                                val spec = when (newest) {
                                    is InteractionEnter -> LayerAnimations.defaultSpec
                                    is InteractionFocus -> AnimationTiming(45, Easings.DEFAULT, 2)
                                    is DragStart -> AnimationTiming(45, Easings.DEFAULT, 2)
                                    else -> LayerAnimations.defaultSpec
                                }
                                // The fade runs concurrently on the scope, so emit returns without
                                // waiting. layer.current is set right after the launch, not when
                                // the fade finishes.
                                coroutineScope.launch(block = LayerFadeIn(layer, alpha, spec, null))
                            } else {
                                val previous = layer.current
                                // With the list now empty, the fade-out timing follows the
                                // interaction being left. A drag start gets AnimationTiming(150,
                                // Easings.DEFAULT, 2), and enter, focus or anything else gets the
                                // default spec.
                                val spec = when (previous) {
                                    is InteractionEnter -> LayerAnimations.defaultSpec
                                    is InteractionFocus -> LayerAnimations.defaultSpec
                                    is DragStart -> AnimationTiming(150, Easings.DEFAULT, 2)
                                    else -> LayerAnimations.defaultSpec
                                }
                                coroutineScope.launch(block = LayerFadeOut(layer, spec, null))
                            }
                            // This runs on both paths, so the next event compares against the
                            // interaction now shown, or against null after a fade-out.
                            layer.current = newest
                        }
                    }
                }
            }

            2 -> {
                val event = value as FlowEvent
                (source as FlowHandler).handle(scope as HandlerTarget, event)
            }

            3 -> {
                val ctx = value as FlowContext
                val vm = scope as ContextHolder
                (source as FlowCollector<Any?>).emit(FlowPayload(ctx.get(FlowKeys.KEY)))
            }
            4 -> {
                val collector = source as FlowCollector<Any?>
                val result = value as ResultValue
                val vm = scope as ArticleListViewModel
                // Only a success yields a state to emit. A failure posts its error state straight
                // to stateUpdates and yields null, so nothing reaches the collector for it.
                val newState: PagingState? = when (result) {
                    is ResultSuccess -> {
                        // The success value is cast without checks to List<Article>. For example,
                        // 20 shown articles plus 10 loaded give an emitted state with 30 articles,
                        // error cleared and page false.
                        val list = result.value as List<Article>
                        // Loaded articles go after the existing ones; an empty load sets the page
                        // flag to true.
                        vm.uiState.value.copy(articles = vm.uiState.value.articles + list, error = null, page = list.isEmpty())
                    }

                    else -> {
                        // A result that is not a ResultFailure, or a failure whose value is null,
                        // falls back to a CauseException wrapping a fresh Throwable, so the posted
                        // error is never null. A failure value that is not an AppException fails
                        // the cast.
                        val ex = (result as? ResultFailure)?.value as AppException? ?: CauseException(Throwable())
                        // The error state is copied from the current uiState value, so loaded
                        // articles are kept alongside the error.
                        vm.stateUpdates.post(vm.uiState.value.copy(error = ex))
                        null
                    }
                }
                if (newState != null) collector.emit(newState)
            }
            5 -> {
                val result = value as ResultValue
                if (result is ResultSuccess) {
                    val status = (scope as StatusViewModel).status.value as StatusInfo
                } else {
                    ErrorState((result as ResultFailure).value as AppException)
                }
            }
            6 -> {
                val event = value as FlowContext
                // The sync source's name becomes a ResourceName key, and whatever each context
                // holds under that key is emitted to the collector in source.
                val flow = event.get(ResourceName.of((scope as SyncSource).name))
                (source as FlowCollector<Any?>).emit(flow)
            }
            7 -> {
                val updates = value as List<ShoppingListItem>
                val page = source as ContentPage
                // When page.items is null, items stays null and the page is rebuilt with null
                // items. Otherwise each article widget and each article inside a horizontal list
                // gets its list quantity refreshed, and other items pass through as they are.
                val items = page.items?.map { item ->
                    when (item) {
                        is ArticleItemWidget -> {
                            // Only unchecked shopping list entries count, and the first match
                            // wins; an article without one is reset to 0. For example, entries (A,
                            // checked, 3) and (A, unchecked, 2) give article A quantity 2.
                            val matches = updates.find { it.articleNumber == item.article.number && !it.isChecked }
                            ArticleItemWidget(item.article.copy(listQuantity = matches?.quantity ?: 0))
                        }
                        is HorizontalArticleList -> {
                            val articles = item.articles.map { article ->
                                val matches = updates.find { it.articleNumber == article.number && !it.isChecked }
                                article.copy(listQuantity = matches?.quantity ?: 0)
                            }
                            // The rebuilt articles are copied into an ArrayList before the list
                            // item is recreated with them.
                            HorizontalArticleList.withArticles(item, ArrayList(articles))
                        }
                        else -> item
                    }
                }
                (scope as MainViewModel).content.h(Success(ContentPage.withItems(page, items?.let { list -> ArrayList(list) })))
            }
            8 -> {
                val count = value as Map<String, Any?>
                val holder = source as AppInfoHolder
                // Scope supplies the current vouchers, and count maps voucher ids to quantities. A
                // voucher is available only when its id maps to an Int above 0, so a missing id,
                // null or 0 makes it unavailable, and a non-Int value fails the cast.
                val updated = (scope as List<Voucher2>).map { voucher ->
                    val quantity = count[voucher.id] as Int?
                    val available = quantity != null && quantity > 0
                    // Each voucher is rebuilt field by field with only the availability flag
                    // replaced, and the list keeps its original order.
                    Voucher2(voucher.id, voucher.title, voucher.subtitle, voucher.type, voucher.primaryAsset, voucher.secondaryAsset, voucher.description, voucher.code, voucher.amount, voucher.validFrom, voucher.validUntil, available, voucher.highlighted)
                }
                holder.vouchers.h(VoucherList(updated))
            }
            9 -> {
                val inner = source as FlowCollector<Any?>
                (scope as suspend (Any?) -> Unit).invoke(value)
                // The action in scope has finished before the value is forwarded, so downstream
                // sees each value only after its side effect. If the action throws, that value is
                // not emitted.
                inner.emit(value)
            }
            else -> emitStartOnce((value as Number).toInt())
        }
    }
}
