package app.articles.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.article.model.ArticleListItem
import app.article.ui.ArticleListConfig
import app.gallery.Gallery
import app.gallery.ui.ImageItem

/**
 * Content to display each of [items] as a lazy list item.
 */
fun LazyListScope.LazyListItems(
  items: List<ArticleListItem>,
  config: ArticleListConfig
) {
  // One ContentItem per article, in list order and with no explicit key.
  items(items) {
    ContentItem(it, config)
  }
}

/**
 * Content to display the gallery image of the given [page] in a pager, if there is one.
 */
@Composable
fun PagerScope.LazyListItems(
  items: Gallery,
  config: Context,
  page: Int
) {
  // getOrNull means a page past the last image, or a negative one, renders nothing instead of
  // throwing.
  val item = items.images.getOrNull(page)
  if (item != null) {
    ImageItem(item, config)
  }
}
