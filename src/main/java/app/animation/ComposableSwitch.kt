/*
 * Renders one composable picked by the number i, casting the single untyped instance to the type
 * that composable needs. Branches 1 to 3 also use n to find an item in a lazy list, grid or
 * staggered grid provider and call that item's content. Every other branch passes the cast
 * instance straight to a composable function or calls its Content().
 */
package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.common.HttpKlientInitializer
import app.common.SectionContent
import app.lazy.GridInterval
import app.lazy.GridItemProvider
import app.lazy.GridItemScope
import app.lazy.ListInterval
import app.lazy.ListItemProvider
import app.lazy.StaggeredGridInterval
import app.lazy.StaggeredGridItemProvider
import app.page.model.ContentPageModel
import app.page.model.ContentScrollModel
import app.page.model.EngineUiModel
import app.page.model.ErrorUiModel
import app.page.model.HideUiModel
import app.page.model.InlineElementModel
import app.page.model.LeftElementModel
import app.page.model.PagerModel
import app.page.state.ScaffoldModel
import app.page.ui.ContentPageScroller
import app.page.ui.ErrorUiEvent
import app.page.ui.HideUiEvent
import app.page.ui.InlineElementRenderer
import app.page.ui.LazyLayoutPager
import app.page.ui.LeftElementInnerRenderer
import app.page.ui.PageScroller
import app.page.ui.UiEngine
import app.page.view.ContentPageView
import app.savings.AggregateSavingsView
import app.savings.SavingsCardView
import app.savings.SavingsEntryView
import app.savings.SavingsFooterView
import app.savings.SavingsHeaderView
import app.savings.SavingsSummaryView
import app.savings.model.SavingsBannerModel
import app.savings.model.SavingsCardModel
import app.savings.model.SavingsDetailModel
import app.savings.model.SavingsEntryModel
import app.savings.model.SavingsFooterModel
import app.savings.model.SavingsHeaderModel
import app.savings.model.SavingsSummaryModel
import app.savings.model.SavingsTileModel
import app.section.SectionModel
import app.ui.AppHelpers
import app.ui.compose.UiScaffold
import app.ui.layer.LayerContent
import app.ui.layer.LayerModel
import app.ui.window.DialogHostLayout
import app.ui.window.PopupHostLayout
import digital.riag.appsolution.articlepage.presentation.compose.articlefilter.FilterListView
import digital.riag.appsolution.contentpage.presentation.ContentPageSuccessScreenView
import digital.riag.appsolution.models.response.AggregateSavingsDTO

/**
 * Holds only the selector, the index and the instance, so each call of invoke repeats the same
 * lookup and cast.
 */
class ComposableSwitch(private val n: Int, private val i: Int, private val instance: Any?) {

    @Composable
    operator fun invoke() {
        // Each branch casts instance without a check of its own, so an instance that is not the
        // type its branch expects throws a ClassCastException during composition.
        when (i) {
            0 -> (instance as AnimationScope).Content()
            1 -> {
                val lazy = instance as ListItemProvider
                // Subtracting the returned interval's startIndex turns the overall position n into
                // the position j inside that interval. For example, an interval starting at 10
                // with n equal to 13 gives j equal to 3, and that is the index the item lambda
                // receives.
                val sourceInformationMarkerStart = lazy.intervalContent.intervals.get(n)
                val j = n - sourceInformationMarkerStart.startIndex
                val content = (sourceInformationMarkerStart.value as ListInterval).item
                content(lazy.itemScope, j)
            }
            2 -> {
                val obj = instance as GridItemProvider
                // This is the same lookup as the list branch, but the item gets the GridItemScope
                // object itself instead of a scope held by the provider.
                val sourceInformationMarkerStart = obj.intervalContent.intervals.get(n)
                val j = n - sourceInformationMarkerStart.startIndex
                (sourceInformationMarkerStart.value as GridInterval).item(GridItemScope, j)
            }
            3 -> {
                val lazy = instance as StaggeredGridItemProvider
                // As in the list branch, the item gets the provider's own itemScope.
                val sourceInformationMarkerStart = lazy.intervalContent.intervals.get(n)
                val j = n - sourceInformationMarkerStart.startIndex
                (sourceInformationMarkerStart.value as StaggeredGridInterval).item(lazy.itemScope, j)
            }
            4 -> LayerContent(instance as LayerModel)
            5 -> (instance as ComposeView).Content()
            6 -> (instance as DialogHostLayout).Content()
            7 -> (instance as PopupHostLayout).Content()
            8 -> UiEngine(instance as EngineUiModel)
            9 -> ErrorUiEvent(instance as ErrorUiModel)
            // Only MutableState is checked at runtime, because the Boolean type argument is
            // erased, so the held value's type is not verified here.
            10 -> PageScroller(instance as MutableState<Boolean>)
            11 -> ContentPageScroller(instance as ContentScrollModel)
            12 -> InlineElementRenderer(instance as InlineElementModel)
            13 -> LazyLayoutPager(instance as PagerModel)
            14 -> HideUiEvent(instance as HideUiModel)
            15 -> LeftElementInnerRenderer(instance as LeftElementModel)
            16 -> ContentPageView(instance as ContentPageModel)
            17 -> (instance as FilterListView).Content()
            18 -> UiScaffold(instance as ScaffoldModel)
            19 -> SectionContent(instance as SectionModel)
            20 -> (instance as ContentPageSuccessScreenView).Content()
            21 -> SavingsHeaderView(instance as SavingsHeaderModel)
            22 -> SavingsSummaryView(instance as SavingsSummaryModel)
            23 -> AggregateSavingsView(instance as AggregateSavingsDTO)
            24 -> SavingsCardView(instance as SavingsCardModel)
            25 -> AppHelpers.SavingsDetailView(instance as SavingsDetailModel)
            26 -> AppHelpers.SavingsTileView(instance as SavingsTileModel)
            27 -> HttpKlientInitializer(instance as SavingsBannerModel)
            28 -> SavingsFooterView(instance as SavingsFooterModel)
            else -> {
                // Any selector not matched above, including negative numbers and numbers above 28,
                // reaches this branch and needs a SavingsEntryModel.
                SavingsEntryView(instance as SavingsEntryModel)
            }
        }
    }
}
