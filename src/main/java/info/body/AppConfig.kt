package info.body

/**
 * The app's configuration: the store finder's, whether the shopping list is on, the content pages
 * to pre-cache, the article search's and the shopping list's.
 */
data class AppConfig(
    val storefinder: StorefinderConfig,
    val shoppingListEnabled: Boolean,
    val pages: List<String>,
    val articleSearch: ArticleSearch?,
    val shoppingList: ShoppingListSubConfig,
)
