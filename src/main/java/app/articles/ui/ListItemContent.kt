package app.articles.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.article.ui.ArticleCategories
import app.article.ui.ArticleListConfig
import app.article.ui.ArticleListState
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.common.ErrorMessage

/**
 * Item content rendered in articles list section.
 *
 * @property state [ArticleListState]
 * @property config [ArticleListConfig]
 */
internal class ListItemContent(
  private val state: ArticleListState,
  private val config: ArticleListConfig
) {

  /**
   * Renders compose content for section item.
   *
   * @receiver section item inside a [LazyItemScope].
   * @param renderFor item section type.
   */
  @Composable
  fun LazyItemScope.renderFor(renderFor: Item) {
    // Exhaustive over Item, so a new constant needs a branch here, while the grid variant's else
    // branch absorbs it.
    when (renderFor) {
      // Categories followed by a divider; the divider is what separates them from the items below.
      Item.TOP_DIVIDER -> {
        ArticleCategories(
          Modifier.padding(Dimens.listSpacing),
          state.categories,
          config
        )
        Divider(color = AppTheme.colors.divider)
      }

      Item.BOTTOM_DIVIDER -> {
        // Only a paging error shows anything, and then only a retry message.
        if (state.articlePagingState.error != null) {
          ErrorMessage(onActionClick = { config.onErrorActionClick() })
        }
      }

      Item.CATEGORIES -> {
        ArticleCategories(
          Modifier.padding(Dimens.listSpacing),
          state.categories,
          config
        )
      }
    }
  }

  /**
   * Renders compose content for grid item.
   */
  @Composable
  fun LazyGridItemScope.renderPager(renderFor: Item) {
    // In the grid, every item other than CATEGORIES, TOP_DIVIDER included, shows only the error
    // message, and nothing when paging has no error.
    when (renderFor) {
      Item.CATEGORIES -> {
        ArticleCategories(
          Modifier.padding(Dimens.gridSpacing),
          state.categories,
          config
        )
      }

      else -> {
        if (state.articlePagingState.error != null) {
          ErrorMessage(onActionClick = { config.onErrorActionClick() })
        }
      }
    }
  }

  /**
   * Available lazy list sections.
   */
  enum class Item {
    TOP_DIVIDER,
    BOTTOM_DIVIDER,
    CATEGORIES
  }
}
