package app.article2

import app.content2.ArticleItemWidget
import app.content2.ContentPage
import app.content2.HorizontalArticleList
import info.body.Article
import kotlinx.coroutines.CoroutineScope

class RefreshCartCoroutine(
    private val page: ContentPage,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the shopping list until cancelled; every article of the page shows the quantity
        // of the first unchecked list item with its sku, else 0.
        viewModel.shoppingListRepo.observeItems().collect { list ->
            fun Article.onList() = Article.copy(this, 0, list.firstOrNull { it.sku == sku && !it.isChecked }?.quantity ?: 0, null, null, 134217727 - 65536)
            val items = page.items?.map { item ->
                when (item) {
                    is ArticleItemWidget -> ArticleItemWidget(item.article.onList())
                    is HorizontalArticleList -> HorizontalArticleList.withArticles(item, ArrayList(item.articles.map { (it as Article).onList() }))
                    else -> item
                }
            }
            viewModel.state.value = Success(ContentPage.withItems(page, items?.let { ArrayList(it) }))
        }
    }
}
