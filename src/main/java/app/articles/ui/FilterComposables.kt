package app.articles.ui

import androidx.compose.runtime.Composable
import app.article.model.ArticleDisplayOptions
import app.article.model.ArticleSort
import app.article.model.ArticleSubcategory
import paging.ArticlePagingState
import app.article.ui.ArticleListConfig
import app.article.ui.ArticleListState
import app.article.ui.previewCategories
import app.fixtures.SampleData
import info.body.Link

/**
 * Preview content of the article list composables.
 */
internal object FilterComposables {

  /**
   * Article list content filled with three sample articles.
   */
  val articleListContentPreview: @Composable () -> Unit = {
    val article = SampleData.article
    ArticleListContent(
      state = ArticleListState(
        ArticlePagingState(articles = listOf(article, article, article)),
        previewCategories
      ),
      displayOptions = ArticleDisplayOptions(
        true,
        null,
        ArticleSubcategory.LIST,
        listOf(ArticleSort.RELEVANCE, ArticleSort.NAME_ASC)
      ),
      itemCount = 0,
      searchQuery = "",
      sortLabel = "Relevance",
      onBackClick = {},
      onSearchClick = {},
      onArticleClick = { _, _ -> },
      onAddToCartClick = { _, _ -> },
      onSortClick = {},
      onFilterClick = {},
      onRetryClick = {},
      onLoadMore = {},
      showSortOptions = true,
      onCategoryClick = { _, _ -> }
    )
  }

  /**
   * Article list view with no articles, shown as a slider.
   */
  val articleListViewPreview: @Composable () -> Unit = {
    ArticleListView(
      ArticleListState(
        ArticlePagingState(articles = emptyList()),
        listPreviewCategories
      ),
      ArticleListConfig(
        displayOptions = ArticleDisplayOptions(list = ArticleSubcategory.SLIDER),
        appLink = Link("", null, null),
        onArticleClick = { _, _ -> },
        getArticlePrice = { _, _ -> },
        getArticlePrices = {},
        onErrorActionClick = {},
        onTopBarActionButtonClick = {},
        onCategoryClick = { _, _ -> }
      )
    )
  }
}
